/*
 * Plain data holder for one navigation entry: a title, an icon resource id, the fragment class to
 * show, and a mutable selected flag. The no-argument constructor leaves title and class null.
 */
package edu.obmenix.ps.studentportal.view;

import android.support.v4.app.Fragment;

public class NavItem {
    private String title;
    private int iconResource;
    private boolean selected;
    private Class<? extends Fragment> fragmentClass;

    public NavItem() {
    }

    public NavItem(String title, int iconResource, Class<? extends Fragment> fragmentClass) {
        this.title = title;
        this.iconResource = iconResource;
        this.fragmentClass = fragmentClass;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResource() {
        return iconResource;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }
}
