/*
 * Handles the delete confirmation dialog for one message. Only the right button acts: it removes
 * the row from the adapter's list, clears the message's delete flag and writes that back through
 * TpcMessageManager, then cancels the message's notification.
 */
package com.alnedex.topicer.message.adapter;

import android.view.View;

import com.alnedex.libsdk.greendao.TpcMessage;
import com.alnedex.libsdk.greendao.TpcMessageManager;
import com.alnedex.topicer.R;
import com.alnedex.topicer.message.NotificationHelper;

class DeleteClickListener implements View.OnClickListener {
    final MessageAdapter.MessageViewHolder holder;
    final TpcMessage message;

    DeleteClickListener(MessageAdapter.MessageViewHolder holder, TpcMessage message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        if (R.id.right_btn == view.getId()) {
            // The row position is read when the button is clicked, so rows removed earlier do not
            // point this removal at the wrong row.
            holder.getAdapter().remove(holder.getAdapter().messages, holder.getAdapterPosition());
            message.setDelete(false);
            TpcMessageManager.getInstance().updateMessage(message);

            //cancel notification
            int pushID = Integer.parseInt(String.valueOf(message.getId()));
            NotificationHelper.getInstance(holder.getAdapter().context).cancelNotification(pushID);
        }
    }
}
