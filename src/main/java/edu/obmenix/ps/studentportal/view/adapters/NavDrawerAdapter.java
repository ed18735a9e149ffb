/*
 * Fills the navigation drawer with one row per NavItem, showing its title and icon. Each row's
 * background depends on whether its item is selected. New rows are inflated and given a
 * NavDrawerViewHolder in their tag, and recycled rows reuse that holder, so the title and logo
 * lookups run once per inflated row.
 */
package edu.obmenix.ps.studentportal.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.NavItem;
import edu.obmenix.ps.studentportal.view.util.FontApplier;

import java.util.List;

public class NavDrawerAdapter extends BaseAdapter {

    private Context context;
    private List<NavItem> items;

    public NavDrawerAdapter(Context context, List<NavItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order.
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NavDrawerViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.nav_drawer_list_item, null);

            viewHolder = new NavDrawerViewHolder(this);

            viewHolder.title = (TextView) convertView.findViewById(R.id.nav_drawer_item_title);
            viewHolder.logo = (ImageView) convertView.findViewById(R.id.nav_drawer_item_logo);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (NavDrawerViewHolder) convertView.getTag();
        }
        // The background is set on every bind in both branches, so a recycled row never keeps the
        // previous item's selection highlight.
        if (items.get(position).isSelected()) {
            convertView.setBackgroundResource(R.drawable.current_selected_navigation_item);
        } else {
            convertView.setBackgroundResource(R.drawable.list_selector);
        }
        // The item is fetched from the list for each field; the title and the icon resource come
        // straight from the NavItem.
        viewHolder.title.setText(items.get(position).getTitle());
        viewHolder.logo.setImageResource(items.get(position).getIconResource());
        // Applied on every call, not just when the row is inflated.
        FontApplier.applyFont(context, convertView);
        return convertView;
    }
}
