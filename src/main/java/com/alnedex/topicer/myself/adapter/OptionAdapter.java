/*
 * Backs a single-choice list of strings, where each row shows one entry of items and a check icon
 * only on the row whose index equals selected. getView reuses recycled rows through a ViewHolder
 * kept in the view's tag, so findViewById runs once per inflated row. Callers change the choice
 * with setSelected and then have to make the list redraw.
 */
package com.alnedex.topicer.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnedex.topicer.R;

public class OptionAdapter extends BaseAdapter {

    private Context context;
    private String[] items;
    /**
     * Index of the checked row; a value outside 0..items.length-1, such as -1, leaves every row
     * unchecked.
     */
    private int selected;// 选择的项

    public OptionAdapter(Context context, String[] items,int select) {
        this.context = context;
        this.items = items;
        this.selected = select;
    }

    /**
     * 设置选中的position
     */
    public void setSelected(int position) {
        // Only stores the index; rows pick it up in their next getView, for example after
        // notifyDataSetChanged.
        this.selected = position;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_set_dialog, null);
            holder = new ViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.alter_text_id);
            holder.icon = (ImageView) convertView.findViewById(R.id.imageview_set_id);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.label.setText(items[position]);
        if(selected == position){
            holder.icon.setBackgroundResource(R.mipmap.myself_tip_checked);
        }else {
            // A recycled row may still carry the check icon, so each unselected row has to reset
            // it to transparent.
            holder.icon.setBackgroundResource(R.color.transparent);
        }
        return convertView;
    }

    public class ViewHolder{
        TextView label;// 内容
        ImageView icon;// 选中显示的图标
    }
}
