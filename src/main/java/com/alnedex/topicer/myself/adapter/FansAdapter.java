/*
 * Shows a list of Fans in an UltimateViewAdapter, each row with an avatar, a name and a follow
 * toggle, optionally below a custom header view. Positions go through getFan, which shifts them by
 * one when a header is set. bindFan fills a row only for positions that map to a real fan.
 * Clicking a row opens that fan's user home; clicking the toggle changes follow state and writes
 * the new value back to the Fans entry, so a later rebind shows it.
 */
package com.alnedex.topicer.myself.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnedex.image.ImageLoader;
import com.alnedex.libsdk.model.Fans;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.ActivityRouter;
import com.alnedex.topicer.widget.FollowCheckedView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class FansAdapter extends UltimateViewAdapter {

    private Context context;
    /**
     * Kept as passed in, not copied; each count, bind and click reads this list directly.
     */
    private List<Fans> fansList;

    public FansAdapter(Context context, List<Fans> fansList) {
        this.context = context;
        this.fansList = fansList;
    }

    public class FansViewHolder extends UltimateRecyclerviewViewHolder implements View.OnClickListener {

        ImageView headImage;    //头像图片
        TextView nameText;      //昵称文本
        FollowCheckedView followView;   //关注切换按钮

        /**
         * Only holders built with setListener true look up their views and take clicks; with
         * false, the three view fields stay null and neither the row nor the toggle listens.
         */
        public FansViewHolder(View itemView, boolean setListener) {
            super(itemView);
            if (setListener) {
                headImage = (ImageView) itemView.findViewById(R.id.follow_head_pic);
                nameText = (TextView) itemView.findViewById(R.id.nickname_tv);
                followView = (FollowCheckedView) itemView.findViewById(R.id.follow_ctv);
                followView.setOnClickListener(this);

                itemView.setOnClickListener(this);
            }
        }

        /**
         * The fan is taken when the row is clicked, so the follow change is written to that fan
         * even if the row shows another, or none, when it arrives.
         */
        @Override
        public void onClick(View v) {
            if (v == followView) {
                final Fans fan = getFan(getAdapterPosition());
                // Set on every click because one toggle view is reused for different fans as rows
                // are recycled.
                followView.setFollowId(fan.getFansid());
                followView.toggleFollow(new FollowCheckedView.OnFollowChangedListener() {
                    @Override
                    public void onFollowChanged(boolean isFollow) {
                        fan.setIsfollow(isFollow);
                    }
                });
            } else if (v == itemView) {
                ActivityRouter.openUserHome(v.getContext(), getFan(getAdapterPosition()).getFansid());
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Built with setListener false, so no views are looked up; only onCreateViewHolder passes
        // true.
        FansViewHolder vh = new FansViewHolder(view, false);
        return vh;
    }

    @Override
    public int getAdapterItemCount() {
        return fansList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_follow, parent, false); //Inflating the layout

        FansViewHolder vh = new FansViewHolder(v, true); //Creating ViewHolder and passing the object of type view

        return vh;
    }

    @Override
    public long generateHeaderId(int position) {
        // Every position gets the same header id, -1.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // A bare holder around the parent; onBindHeaderViewHolder leaves it untouched.
        return new RecyclerView.ViewHolder(parent) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FansViewHolder viewHolder = (FansViewHolder) holder;
        bindFan(viewHolder, position);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public FansViewHolder wrapViewHolder(View view) {
        FansViewHolder vh = new FansViewHolder(view, false);
        return vh;
    }

    public void bindFan(FansViewHolder holder, int position) {
        // Example with a header and 3 fans: positions 1 to 3 pass and getFan maps them to indices
        // 0 to 2, while position 0, the header slot, fails. With no header, positions 0 to 2 pass.
        // A failing position leaves the holder's previous content in place.
        if (position < getItemCount() && (customHeaderView != null ? position <= fansList.size() : position < fansList.size()) && (customHeaderView == null || position > 0)) {
            Fans fans = getFan(position);
            ImageLoader.displayCircle(context, holder.headImage, fans.getFansheadpic(), R.mipmap.myself_setting_defaultman, true, true);
            holder.nameText.setText(fans.getFansusername());
            // Shows the stored follow flag, which onClick updates after each toggle change.
            holder.followView.setChecked(fans.getIsfollow());
        }
    }

    public Fans getFan(int position) {
        if (customHeaderView != null) {
            // Removes the header's slot, so with a header, adapter position 1 becomes list index
            // 0.
            position--;
        }
        // Positions at or past the end of the list give null instead of an out-of-range read.
        return position >= fansList.size() ? null : fansList.get(position);
    }

    @Override
    public void setSelected(int position) {
        super.setSelected(position);
    }
}
