/*
 * Shows a list of Following entries in an UltimateViewAdapter, each row with an avatar, a name and
 * a follow toggle, optionally below a custom header view. Each entry's isSelected flag holds its
 * follow state: the constructor sets it true for every entry, bindFollow copies it to the toggle,
 * and a toggle change writes the new value back. getFollowing shifts positions by one when a
 * header is set. Clicking a row opens the followed user's home.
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
import com.alnedex.libsdk.model.Following;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.ActivityRouter;
import com.alnedex.topicer.widget.FollowCheckedView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class FollowAdapter extends UltimateViewAdapter {

    private Context context;
    private List<Following> followingList;

    public FollowAdapter(Context context, List<Following> followingList) {
        this.context = context;
        this.followingList = followingList;
        // Every listed user starts as followed, and this is set on the caller's own Following
        // objects, because the list reference is stored as given.
        for (Following following : followingList) {
            following.setIsSelected(true);
        }
    }

    public class FollowViewHolder extends UltimateRecyclerviewViewHolder implements View.OnClickListener {

        ImageView headImage;    //头像图片
        TextView nameText;      //昵称文本
        FollowCheckedView followView;   //关注切换按钮

        /**
         * With setListener false, as in getViewHolder and wrapViewHolder, no views are looked up
         * and the fields stay null; only onCreateViewHolder passes true and so gets clickable
         * rows.
         */
        public FollowViewHolder(View itemView, boolean setListener) {
            super(itemView);
            if (setListener) {
                headImage = (ImageView) itemView.findViewById(R.id.follow_head_pic);
                nameText = (TextView) itemView.findViewById(R.id.nickname_tv);
                followView = (FollowCheckedView) itemView.findViewById(R.id.follow_ctv);
                followView.setOnClickListener(this);

                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (v == followView) {
                final Following following = getFollowing(getAdapterPosition());
                // Set on every click because one toggle view is reused for different users as rows
                // are recycled.
                followView.setFollowId(following.getAttenduserid());
                // The entry is taken now, so the change is stored on it even if the row shows
                // another, or none, when it arrives.
                followView.toggleFollow(new FollowCheckedView.OnFollowChangedListener() {
                    @Override
                    public void onFollowChanged(boolean isFollow) {
                        following.setIsSelected(isFollow);
                    }
                });
            } else if (v == itemView) {
                ActivityRouter.openUserHome(v.getContext(), getFollowing(getAdapterPosition()).getAttenduserid());
            }

        }
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        FollowViewHolder vh = new FollowViewHolder(view, false);
        return vh;
    }

    @Override
    public int getAdapterItemCount() {
        return followingList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_follow, parent, false); //Inflating the layout

        FollowViewHolder vh = new FollowViewHolder(v, true); //Creating ViewHolder and passing the object of type view

        return vh;
    }

    @Override
    public long generateHeaderId(int position) {
        // Every position gets the same header id, -1.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // A bare holder around the parent; onBindHeaderViewHolder does nothing with it.
        return new RecyclerView.ViewHolder(parent) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FollowViewHolder viewHolder = (FollowViewHolder) holder;
        bindFollow(viewHolder, position);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public FollowViewHolder wrapViewHolder(View view) {
        FollowViewHolder vh = new FollowViewHolder(view, false);
        return vh;
    }

    public void bindFollow(FollowViewHolder holder, int position) {
        // Example with a header and 2 entries: positions 1 and 2 pass and map to indices 0 and 1,
        // while position 0, the header slot, is skipped. Without a header, positions 0 and 1 pass.
        // A failing position keeps the holder's old content.
        if (position < getItemCount() && (customHeaderView != null ? position <= followingList.size() : position < followingList.size()) && (customHeaderView == null || position > 0)) {
            Following following = getFollowing(position);
            ImageLoader.displayCircle(context, holder.headImage, following.getAttendheadpic(), R.mipmap.myself_setting_defaultman, true, true);
            holder.nameText.setText(following.getAttendusername());
            // Reads isSelected, the flag that the constructor set true and that onClick updates.
            holder.followView.setChecked(following.isSelected());
        }
    }

    public Following getFollowing(int position) {
        if (customHeaderView != null) {
            // Removes the header's slot, so with a header, adapter position 1 becomes list index
            // 0.
            position--;
        }
        // Positions at or past the end of the list give null rather than an out-of-range read.
        return position >= followingList.size() ? null : followingList.get(position);
    }
}
