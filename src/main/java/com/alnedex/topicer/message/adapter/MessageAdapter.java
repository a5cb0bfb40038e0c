/*
 * Shows stored TpcMessage items in an UltimateRecyclerView list, with an optional custom header at
 * position 0. The adapter owns the message list that DeleteClickListener edits. When a header is
 * set, every adapter position is shifted down by one before it indexes that list. Tapping a row
 * clears its notification and opens the content detail; a long press asks for confirmation and
 * deletes through DeleteClickListener.
 */
package com.alnedex.topicer.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnedex.image.ImageLoader;
import com.alnedex.util.StringUtils;
import com.alnedex.libsdk.greendao.TpcMessage;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.ActivityRouter;
import com.alnedex.topicer.common.DialogUtil;
import com.alnedex.topicer.message.NotificationHelper;
import com.alnedex.topicer.widget.FaceTextView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class MessageAdapter extends UltimateViewAdapter
{

	/**
	 * Package-visible so that DeleteClickListener can remove entries from it through the view
	 * holder.
	 */
	List<TpcMessage> messages;

	Context context;

	public MessageAdapter(Context context, List<TpcMessage> messages)
	{
        super();
		this.context = context;
		this.messages = messages;
	}

    /**
     * Swaps only the list reference; no change notification is sent here.
     */
    public void setMessages(List<TpcMessage> messages){
        this.messages = messages;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return createViewHolderFromView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MessageViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createMessageViewHolder(parent);
    }

    public void clearMessages(){
        clear(messages);
    }

    public void addMessage(TpcMessage message, int position){
        insert(messages, message, position);
    }

	/**
	 * With a header, position 1 is the first message. For 3 messages, positions 1 to 3 map to
	 * indexes 0 to 2, and position 4 becomes index 3, which is not below 3, so it returns null.
	 */
	public TpcMessage getMessage(int position)
	{
        if (customHeaderView != null){
            --position;
        }
	  return position < messages.size()? messages.get(position): null;
	}

	@Override
	public int getAdapterItemCount()
	{
		return messages.size();
	}

	public MessageViewHolder createMessageViewHolder(ViewGroup parent)
	{
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_message, parent, false);
		MessageViewHolder vh = new MessageViewHolder(v, true);
		return vh;
	}

	public void bindViewHolder(MessageViewHolder holder, final int position)
	{
        // With a header, positions 1 through messages.size() are bound and position 0 is left as
        // the header. Without a header, positions 0 through size()-1 are bound.
        if (position >= getItemCount()){
            return;
        }
        if (customHeaderView != null){
            if (position > messages.size()) {
                return;
            }
        }else {
            if (position >= messages.size()){
                return;
            }
        }

        if (customHeaderView != null && position <= 0){
            return;
        }
        holder.titleView.setText(getMessage(position).getAccountName());
        holder.summaryView.setText(getMessage(position).getComment());
        ImageLoader.displayCircle(context, holder.imageView,
                getMessage(position).getHeadUrl(), R.mipmap.myself_setting_defaultman, true,false);
        // The dateline is a numeric string, parsed as a long for formatting; a missing dateline
        // shows an empty time.
        if(getMessage(position).getDateline() != null){
            holder.timeView.setText(StringUtils.formatDate(Long.parseLong(getMessage(position).getDateline())));
        } else {
            holder.timeView.setText("");
        }

	}

	/**
	 * Used by getViewHolder. Holders built this way have none of the view fields or listeners that
	 * createMessageViewHolder's holders get.
	 */
	public MessageViewHolder createViewHolderFromView(View view)
	{
		MessageViewHolder vh = new MessageViewHolder(view, false);
		return vh;
	}


    @Override
    public long generateHeaderId(int position) {
        return -1;
    }

    public class MessageViewHolder extends UltimateRecyclerviewViewHolder implements View.OnClickListener,View.OnLongClickListener
	{
		TextView titleView;

		FaceTextView summaryView;

		TextView timeView;

		ImageView imageView;

		/**
		 * The four views are looked up, and the row's click and long-click listeners attached,
		 * only when the flag is true.
		 */
		public MessageViewHolder(View itemView, boolean onClickListener)
		{
			super(itemView);
			if (onClickListener)
			{
				titleView = (TextView) itemView.findViewById(R.id.title_tv);
				summaryView = (FaceTextView) itemView.findViewById(R.id.summary_tv);
				timeView = (TextView) itemView.findViewById(R.id.time_tv);
				imageView = (ImageView) itemView.findViewById(R.id.topic_img);
				itemView.setOnClickListener(this);
				itemView.setOnLongClickListener(this);
			}
		}

		// Gives listeners outside this class access to the owning adapter.
		MessageAdapter getAdapter()
		{
			return MessageAdapter.this;
		}

		@Override
		public void onClick(View v)
		{
			// Cancels the notification posted under this message's id, then opens the content
			// detail for its topic and content.
			TpcMessage tpcMessage = getMessage(getAdapterPosition());
			int pushID = Integer.parseInt(String.valueOf(tpcMessage.getId()));
			NotificationHelper.getInstance(context).cancelNotification(pushID);
			ActivityRouter.openContentDetail(v.getContext(), tpcMessage.getTpcId(), tpcMessage.getContentId());
		}

		@Override
		public boolean onLongClick(View v)
		{
			// The message is captured now and handed to DeleteClickListener, which acts on it when
			// the dialog's button is pressed.
			final TpcMessage tpcMessage = getMessage(getAdapterPosition());
			DialogUtil.showConfirm(context,
					context.getString(R.string.setting_dialog_title),
					context.getString(R.string.message_delete_check), new DeleteClickListener(this,tpcMessage),
					context.getString(R.string.app_cancel), context.getString(R.string.app_submit));
			// The long press is consumed, so it doesn't also open the message as a tap.
			return true;
		}

	}

    /**
     * The parent view itself is passed as the header's item view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(this, parent);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
