/*
 * Backs the topic detail list: each row shows one TopicContent with its author on the agree or
 * disagree side, its text, an optional picture, like and reply counts and up to ten comments,
 * below a header row when customHeaderView is set. Adapter positions count that header, so
 * getContentAt subtracts one when a header view is set, and addComment and removeContent add one
 * to list indexes. Each ContentViewHolder handles its own taps and checks network and login before
 * follow, delete and like requests. The callbacks for those requests write results back into the
 * tapped content or remove it by id.
 */
package com.alnedex.topicer.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnedex.image.ImageLoader;
import com.alnedex.libsdk.api.RemoteApi;
import com.alnedex.libsdk.model.TopicComment;
import com.alnedex.libsdk.model.TopicContent;
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.ActivityRouter;
import com.alnedex.topicer.common.UserManager;
import com.alnedex.topicer.widget.CommentLayout;
import com.alnedex.topicer.widget.FaceTextView;
import com.alnedex.topicer.widget.FollowCheckedView;
import com.alnedex.util.DimensionUtils;
import com.alnedex.util.Logger;
import com.alnedex.util.NetworkUtil;
import com.alnedex.base.util.ScreenUtils;
import com.alnedex.util.StringUtils;
import com.alnedex.util.ToastUtils;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ContentListAdapter extends UltimateViewAdapter
{
	/**
	 * Topic the contents belong to; passed on when a content's detail page is opened.
	 */
	private String topicId;
	private List<TopicContent> contents;
	private int picHeight;
	/**
	 * Package-visible so request callbacks can show toasts through holder.adapter.context.
	 */
	Context context;
	/**
	 * Singleton captured once; bindContent and comment taps compare its user id with content and
	 * comment authors.
	 */
	private UserManager userSession;
	public ContentListAdapter (Context context,String topicId, List<TopicContent> contents)
	{
		super();
		this.context = context;
		userSession = UserManager.getInstance();
		this.topicId = topicId;
		this.contents = contents;
		// Row picture height is the screen width less 26dp of margin on each side, at a 4:3 ratio.
		// Example: 1080px wide at density 3 gives (1080 - 2*78) * 0.75 = 693px.
		this.picHeight =  (int) ((ScreenUtils.getScreenWidth(context)-DimensionUtils.dpToPx(context,26.0f)*2)*0.75f);
	}

	/**
	 * Each item is inserted at getAdapterItemCount(), the current list size, so the new page
	 * follows the existing contents in its own order.
	 */
	public void appendContents(List<TopicContent> contents)
	{
		for(int i=0;i<contents.size();i++)
		{
			insert(this.contents, contents.get(i),getAdapterItemCount());
		}

	}
	/**
	 * The list given to the constructor is emptied in place before it is replaced, so any other
	 * holder of that list sees it empty; later appends go only to the new list.
	 */
	public void clearContents()
	{
		this.contents.clear();
		this.contents = new ArrayList<>();
		this.notifyDataSetChanged();
	}

	/**
	 * Removes only the first content whose id matches, and a missing id leaves the list as it is;
	 * i + 1 is that row's adapter position with the header row counted.
	 */
	public void removeContent(String contentId)
	{
		for(int i=0;i<contents.size();i++)
		{
			if(contentId.equals(contents.get(i).getContentid()))
			{
				remove(this.contents, i+1);
				break;
			}
		}
	}
	/**
	 * Finds the first content with this id and appends the comment, creating the list when it is
	 * null. The count is raised by one with an empty count read as "0": "4" becomes "5". A
	 * non-numeric count throws NumberFormatException. The row refreshed is i + 1, past the header
	 * row.
	 */
	public void addComment(String contentId,TopicComment comment)
	{
		for (int i=0; i<getAdapterItemCount(); i++)
		{
			TopicContent topicContent = contents.get(i);
			if(contentId.equals(topicContent.getContentid()))
			{
				if(topicContent.getComments()== null)
				{
					topicContent.setComments(new ArrayList<TopicComment>());
				}
				topicContent.getComments().add(comment);
				if(StringUtils.isEmpty(topicContent.getCommentamount()))
				{
					topicContent.setCommentamount("0");
				}
				topicContent.setCommentamount(String.valueOf(Integer.parseInt(topicContent.getCommentamount())+1));
				notifyItemChanged(i+1);
				break;
			}
		}
	}

	@Override
	public int getAdapterItemCount()
	{
		return contents.size();
	}

	/**
	 * Inflates a real content row; the true flag makes the holder look up and wire all its child
	 * views.
	 */
	public ContentViewHolder inflateItemHolder(ViewGroup parent)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_content, parent, false);
		ContentViewHolder vh = new ContentViewHolder(view, true);
		return vh;
	}

	public void bindContent(ContentViewHolder holder, int position)
	{
		// Binds only positions that map to a content: 1 to size with a header, 0 to size - 1
		// without. Example: a header and 3 contents bind positions 1 to 3 and skip 0.
		if (position < getItemCount() && ((customHeaderView != null ? position <= contents.size() : position < contents.size())) && (customHeaderView == null || position > 0))
		{
			TopicContent topicContent = getContentAt(position);
			// The author widgets on the side the author took become the active ones. onClick
			// compares taps against these active fields, so each bind of a recycled row must
			// reassign them.
			if(topicContent.isAgree())
			{
				holder.agreeLayout.setVisibility(View.VISIBLE);
				holder.disagreeLayout.setVisibility(View.INVISIBLE);
				holder.activeHeadImg = holder.agreeHeadImg;
				holder.activeNickView = holder.agreeNickView;
				holder.activeFollowView = holder.agreeFollowView;
				holder.activeDeleteView = holder.agreeDeleteView;
			}
			else
			{
				holder.agreeLayout.setVisibility(View.INVISIBLE);
				holder.disagreeLayout.setVisibility(View.VISIBLE);
				holder.activeHeadImg = holder.disagreeHeadImg;
				holder.activeNickView = holder.disagreeNickView;
				holder.activeFollowView = holder.disagreeFollowView;
				holder.activeDeleteView = holder.disagreeDeleteView;
			}
			ImageLoader.displayCircle(context,holder.activeHeadImg, topicContent.getUserheadpic(), R.mipmap.myself_setting_defaultman, true, false);
			holder.activeNickView.setText(topicContent.getUsernickname());
			holder.activeFollowView.setChecked(topicContent.isFollow());
			// Authors see delete instead of follow on their own contents; logged-out users always
			// see follow.
			if(userSession.isLoggedIn()&&userSession.getUser().getUserid().equals(topicContent.getUser_id()))
			{
				holder.activeDeleteView.setVisibility(View.VISIBLE);
				holder.activeFollowView.setVisibility(View.GONE);
			}
			else
			{
				holder.activeDeleteView.setVisibility(View.GONE);
				holder.activeFollowView.setVisibility(View.VISIBLE);
			}
			holder.contentView.setText(topicContent.getContent());
			// The height is set in both branches because rows are recycled: a row that showed a
			// picture must collapse to 0 when the next content has none.
			if(StringUtils.isNotEmpty(topicContent.getPicurl()))
			{
				holder.contentImage.getLayoutParams().height = picHeight;
				holder.contentImage.requestLayout();
				ImageLoader.display(context,holder.contentImage, topicContent.getPicurl(),R.drawable.topic_img_default,true);
			}
			else
			{
				holder.contentImage.getLayoutParams().height = 0;
				holder.contentImage.requestLayout();
			}
			holder.likeView.setText(topicContent.getPraiseamount());
			holder.replyView.setText(topicContent.getCommentamount());
			List<TopicComment> comments = topicContent.getComments();
			// Fills up to ten fixed slots in list order and hides the unused ones; the more link
			// shows only above ten. Example: 12 comments fill all ten slots and show more, 3
			// comments hide slots 4 to 10.
			if(comments != null && comments.size()>0)
			{
				holder.commentLayout.setVisibility(View.VISIBLE);
				for(int i=0;i<10;i++)
				{
					TopicComment comment = null;
					if(i<comments.size())
					{
						comment = comments.get(i);
					}
					FaceTextView commentView = holder.commentViews.get(i);
					if(comment != null)
					{
						commentView.setVisibility(View.VISIBLE);
						commentView.setNameAndContent(comment.getNickname(), comment.getContent_body());
					}
					else
					{
						commentView.setVisibility(View.GONE);
					}
				}
				holder.moreCommentView.setVisibility(comments.size()>10?View.VISIBLE:View.GONE);
			}
			else
			{
				holder.commentLayout.setVisibility(View.GONE);
			}
		}

	}
	/**
	 * Wraps a view without looking up children (false flag), so every widget field of that holder
	 * stays null.
	 */
	public ContentViewHolder wrapItemHolder (View view)
	{
		ContentViewHolder vh = new ContentViewHolder(view, false);
		return vh;
	}

	@Override
	public long generateHeaderId (int position)
	{
		return -1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder (ViewGroup parent)
	{
		return new ContentHeaderViewHolder(this, parent);
	}

	@Override
	public void onBindHeaderViewHolder (RecyclerView.ViewHolder holder, int position)
	{
		//Do nothing
	}
	/**
	 * Turns an adapter position into a content by subtracting one when a header view is set, and
	 * returns null when the result is past the end. Example: with a header, position 1 gives
	 * contents[0].
	 */
	public TopicContent getContentAt(int position)
	{
		position = customHeaderView != null ? position -1 : position;
		return position < contents.size() ?contents.get(position):null;
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent)
	{
		return inflateItemHolder(parent);
	}

	@Override
	public RecyclerView.ViewHolder getViewHolder (View view)
	{
		return wrapItemHolder(view);
	}

	@Override
	public void onBindViewHolder (RecyclerView.ViewHolder holder, int position)
	{
		bindContent((ContentViewHolder) holder, position);
	}

	/**
	 * Holds both author layouts of a row, the shared content widgets and ten fixed comment slots,
	 * and is the click listener for all of them.
	 */
	public class ContentViewHolder extends UltimateRecyclerviewViewHolder implements View.OnClickListener {

	// owning adapter, used by the request callbacks
	final ContentListAdapter adapter = ContentListAdapter.this;

	/**
	 * Aliases of the visible side's author widgets, set on each bind; null until the first bind.
	 */
	ImageView activeHeadImg;
	TextView activeNickView;
	FollowCheckedView activeFollowView;
	TextView activeDeleteView;
	RelativeLayout agreeLayout;
	ImageView agreeHeadImg;
	TextView agreeNickView;
	FollowCheckedView agreeFollowView;
	TextView agreeDeleteView;
	RelativeLayout disagreeLayout;
	ImageView disagreeHeadImg;
	TextView disagreeNickView;
	FollowCheckedView disagreeFollowView;
	TextView disagreeDeleteView;

	TextView contentView;
	ImageView contentImage;
	TextView likeView;
	TextView replyView;
	LinearLayout commentLayout;
	FaceTextView comment1View;
	FaceTextView comment2View;
	FaceTextView comment3View;
	FaceTextView comment4View;
	FaceTextView comment5View;
	FaceTextView comment6View;
	FaceTextView comment7View;
	FaceTextView comment8View;
	FaceTextView comment9View;
	FaceTextView comment10View;
	/**
	 * The ten comment slots in display order; slot i shows comment i of the content.
	 */
	List<FaceTextView> commentViews;
	TextView moreCommentView;



	public ContentViewHolder(View itemView, boolean isItem)
	{
		super(itemView);
		if(isItem)
		{
			agreeLayout = (RelativeLayout) itemView.findViewById(R.id.content_user_agree_layout);
			agreeHeadImg = (ImageView) itemView.findViewById(R.id.agree_head_img);
			agreeHeadImg.setOnClickListener(this);
			agreeNickView = (TextView)itemView.findViewById(R.id.agree_nick_tv);
			agreeNickView.setOnClickListener(this);
			agreeFollowView = (FollowCheckedView) itemView.findViewById(R.id.agreen_follow_ctv);
			agreeFollowView.setOnClickListener(this);
			agreeDeleteView =(TextView) itemView.findViewById(R.id.agree_delete_tv);
			agreeDeleteView.setOnClickListener(this);
			disagreeLayout =  (RelativeLayout)itemView.findViewById(R.id.content_user_disagree_layout);
			disagreeHeadImg = (ImageView) itemView.findViewById(R.id.disagree_head_img);
			disagreeHeadImg.setOnClickListener(this);
			disagreeNickView =(TextView) itemView.findViewById(R.id.disagree_nick_tv);
			disagreeNickView.setOnClickListener(this);
			disagreeFollowView = (FollowCheckedView)itemView.findViewById(R.id.disagreen_follow_ctv);
			disagreeFollowView.setOnClickListener(this);
			disagreeDeleteView =(TextView) itemView.findViewById(R.id.disagree_delete_tv);
			disagreeDeleteView.setOnClickListener(this);


			contentView = (TextView)itemView.findViewById(R.id.content_tv);
			contentImage = (ImageView)itemView.findViewById(R.id.content_img);
			likeView =(TextView) itemView.findViewById(R.id.content_like_tv);
			likeView.setOnClickListener(this);
			replyView =(TextView) itemView.findViewById(R.id.content_reply_tv);
			replyView.setOnClickListener(this);
			commentLayout = (LinearLayout)itemView.findViewById(R.id.content_comment_layout);
			comment1View =(FaceTextView) itemView.findViewById(R.id.content_comment_1_tv);
			comment2View = (FaceTextView)itemView.findViewById(R.id.content_comment_2_tv);
			comment3View = (FaceTextView)itemView.findViewById(R.id.content_comment_3_tv);
			comment4View =(FaceTextView) itemView.findViewById(R.id.content_comment_4_tv);
			comment5View = (FaceTextView)itemView.findViewById(R.id.content_comment_5_tv);
			comment6View = (FaceTextView)itemView.findViewById(R.id.content_comment_6_tv);
			comment7View = (FaceTextView)itemView.findViewById(R.id.content_comment_7_tv);
			comment8View = (FaceTextView)itemView.findViewById(R.id.content_comment_8_tv);
			comment9View =(FaceTextView) itemView.findViewById(R.id.content_comment_9_tv);
			comment10View = (FaceTextView)itemView.findViewById(R.id.content_comment_10_tv);
			commentViews = new ArrayList<FaceTextView>();
			commentViews.add(comment1View);
			commentViews.add(comment2View);
			commentViews.add(comment3View);
			commentViews.add(comment4View);
			commentViews.add(comment5View);
			commentViews.add(comment6View);
			commentViews.add(comment7View);
			commentViews.add(comment8View);
			commentViews.add(comment9View);
			commentViews.add(comment10View);
			for(FaceTextView commentView :commentViews)
			{
				commentView.setOnClickListener(this);
			}
			moreCommentView =(TextView) itemView.findViewById(R.id.content_comment_more_tv);
			moreCommentView.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		Logger.d(v.toString());
		// More comments opens the content detail page for this row and skips the checks below.
		if(v == moreCommentView)
		{
			ActivityRouter.openContentDetail(context,topicId,getContentAt(getAdapterPosition()).getContentid());
			return;
		}
		else if(v == activeFollowView)
		{
			if (!NetworkUtil.isNetworkAvailable(context))
			{
				ToastUtils.showLong(context, context.getString(R.string.app_net_error));
				return;
			}
			if(!UserManager.getInstance().isLoggedIn())
			{
				ToastUtils.showLong(context,context.getString(R.string.login_frist_toast));
				return;
			}
			// The follow target is this content's author; FollowStateListener stores the new state
			// in the content so later binds show it.
			activeFollowView.setFollowId(getContentAt(getAdapterPosition()).getUser_id());
			activeFollowView.toggleFollow(new FollowStateListener(getContentAt(getAdapterPosition())));

		}
		else if(v == activeDeleteView)
		{
			if (!NetworkUtil.isNetworkAvailable(context))
			{
				ToastUtils.showLong(context, context.getString(R.string.app_net_error));
				return;
			}
			if(!UserManager.getInstance().isLoggedIn())
			{
				ToastUtils.showLong(context,context.getString(R.string.login_frist_toast));
				return;
			}
			String contentId = getContentAt(getAdapterPosition()).getContentid();
			// The id is captured now so the callback removes the right content even if rows move
			// before the response.
			RemoteApi.getInstance(context).deleteContent(new DeleteContentCallback(this,contentId), contentId);

		}

		else if(v == likeView)
		{
			if (!NetworkUtil.isNetworkAvailable(context))
			{
				ToastUtils.showLong(context, context.getString(R.string.app_net_error));
				return;
			}
			if(!UserManager.getInstance().isLoggedIn())
			{
				ToastUtils.showLong(context,context.getString(R.string.login_frist_toast));
				return;
			}

			// PraiseListCallback receives the content object itself and updates the label only if
			// the row still shows that content.
			RemoteApi.getInstance(context).praiseContent(new PraiseListCallback(this, getContentAt(getAdapterPosition())), getContentAt(getAdapterPosition()).getContentid());

		}
		else if(v == replyView) {

				// Reply asks the hosting activity, if it implements OnCommentSentListener, to open
				// comment entry for this content with an empty prefix; otherwise the tap does
				// nothing.
				if(context instanceof CommentLayout.OnCommentSentListener)
				{
					((CommentLayout.OnCommentSentListener)context).onCommentSent(getContentAt(getAdapterPosition()).getContentid(), "");
				}



		}

		else if(v == agreeHeadImg ||v == agreeNickView ||v == disagreeHeadImg|| v ==disagreeNickView)
		{
			// Tapping the author's picture or name on either side opens that author's home page.
			ActivityRouter.openUserHome(context,getContentAt(getAdapterPosition()).getUser_id());
		}

		// Every tap that did not return above reaches these checks; comment-slot taps are acted on
		// only when online and logged in.
		if (!NetworkUtil.isNetworkAvailable(context))
		{
			ToastUtils.showLong(context, context.getString(R.string.app_net_error));
			return;
		}
		if(!UserManager.getInstance().isLoggedIn())
		{
			ToastUtils.showLong(context,context.getString(R.string.login_frist_toast));
			return;
		}
		// Slot i maps to comment i because bindContent filled the slots in list order. Tapping
		// another user's comment starts a reply prefixed "@nickname "; one's own comment, or no
		// user, does nothing.
		for (int i=0; i<commentViews.size();i++)
		{
			if(v == commentViews.get(i))
			{

				TopicContent topicContent = getContentAt(getAdapterPosition());
				TopicComment comment = topicContent.getComments().get(i);
				UserResult.User user = userSession.getUser();
				if(user!=null&&!user.getUserid().equals(comment.getUser_id()))
				{
					if(context instanceof CommentLayout.OnCommentSentListener)
					{
						((CommentLayout.OnCommentSentListener)context).onCommentSent(topicContent.getContentid(), String.format("@%s ",comment.getNickname()));
					}
				}
			}
		}




	}

}
}
