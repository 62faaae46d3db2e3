/*
 * Shows one of three paged lists in a RecyclerView, chosen by the int position argument set in
 * newInstance: published needs (0), needs from followed customers (1) and favourite needs (2).
 * onActivityCreated builds the adapter and loads the first page, and the host calls loadNextPage
 * with a SpringView to append more. loadList sends each type to its own loader, and each loader
 * has a first-page branch that replaces the adapter data and a next-page branch that appends to
 * it. Lists 0 and 1 page by a min_msg_id cursor returned by the server, while favourites page by a
 * number. Every callback stops its SpringView spinner after a null check.
 */
package cn.hs.com.wovencloud.ui.supplier.customer.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import okhttp3.Call;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.fragment.ProgressFragment;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.api.DataCallback;
import cn.hs.com.wovencloud.data.api.RequestBuilder;
import cn.hs.com.wovencloud.data.model.response.ChatPageData;
import cn.hs.com.wovencloud.data.model.response.NeedsPageData;
import cn.hs.com.wovencloud.data.model.response.PublishPageData;
import cn.hs.com.wovencloud.ui.supplier.customer.adapter.NeedsListItemAdapter;
import cn.hs.com.wovencloud.widget.springview.SpringView;

import com.app.framework.utils.PreferenceHelper;

@SuppressLint("ValidFragment")
public class NeedsListFragment extends ProgressFragment {
	/**
	 * Bundle key for the list position, written by newInstance and read by loadFirstPage.
	 */
	private static final String ARG_POSITION = "position";
	/**
	 * Type codes passed to loadList; the favourites type has no constant and is passed as the
	 * literal 2.
	 */
	private static final int TYPE_RECENT =0;
	private static final int TYPE_FOLLOW =1;
	/**
	 * Holds the last first-page response for each list; the next-page branches compare against it
	 * to decide whether to show the empty view, and appended pages never replace it.
	 */
	private PublishPageData publishData;
	private ChatPageData chatData;
	private NeedsPageData needsData;
	private boolean loading = false;
	private NeedsListItemAdapter adapter;
	/**
	 * Stopped by the first-page callbacks; it may be null, so each use is null-checked.
	 */
	private SpringView refreshView;
	/**
	 * Set by loadNextPage and stopped by the next-page callbacks.
	 */
	private SpringView loadMoreView;
	/**
	 * Cursors sent as MIN_MSG_ID; "0" is what the first-page requests send, and each later request
	 * sends the min_msg_id from the previous response.
	 */
	private String publishMinMsgId = "0";
	private String chatMinMsgId= "0";
	/**
	 * Page number for favourites only, reset to 1 on each first-page load.
	 */
	private int pageNumber =1;

	@BindView(R.id.rvNeedsPublishList)
	RecyclerView mNeedsListView;

	@BindView(R.id.tvNoDataArea)
	TextView tvNoDataArea;

	public static Fragment newInstance(int position) {
		NeedsListFragment f = new NeedsListFragment();
		Bundle b = new Bundle();
		b.putInt(ARG_POSITION, position);
		f.setArguments(b);
		return f;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public void setRefreshView(SpringView springView) {
		this.refreshView = springView;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment_needs_list, container, false);
		// Fills the @BindView fields through NeedsListFragment_ViewBinding, so this must run
		// before loadFirstPage touches mNeedsListView.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadFirstPage();
	}

	private void loadFirstPage() {

		// Requires the fragment to have been made with newInstance, because getArguments() is null
		// otherwise.
		int position = getArguments().getInt(ARG_POSITION);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		mNeedsListView.setLayoutManager(layoutManager);
		// The adapter is set even when the fragment is not yet added, so the list always has an
		// adapter before any data arrives.
		adapter = new NeedsListItemAdapter(getActivity(),position);
		mNeedsListView.setAdapter(adapter);
		// Requests are sent only while the fragment is attached; a position outside 0 to 2 loads
		// nothing.
		if(isAdded()) {
			switch (position) {
				case 0:
					loadList(0, TYPE_RECENT);
					break;
				case 1:
					loadList(0, TYPE_FOLLOW);
					break;
				case 2:
					loadList(0, 2);
					break;
			}

		}
	}

	/**
	 * Stores the spinner before the request so the next-page callbacks can stop it; a position
	 * outside 0 to 2 sends no request and leaves the spinner running.
	 */
	public void loadNextPage(int position, SpringView springView) {
		this.loadMoreView=springView;
		switch (position) {
			case 0:
				loadList(1,TYPE_RECENT);
				break;
			case 1:
				loadList(1,TYPE_FOLLOW);
				break;
			case 2:
				loadList(1,2);
				break;
		}
	}

	// firstOrNextPage: 0 loads the first page, anything else the next one
	private void loadList(int firstOrNextPage, int type) {
		// Case 2 is the favourites list and matches the literal 2 passed by loadFirstPage and
		// loadNextPage.
		switch (type){
			case TYPE_RECENT:
				loadPublishedNeeds(firstOrNextPage,type);
				break;
			case TYPE_FOLLOW:
				loadFollowedChats(firstOrNextPage,type);
				break;
			case 2:
				loadFavoriteNeeds(firstOrNextPage,type);
				break;
		}
	}

	/**
	 * Favourites page by number. The first load resets pageNumber to 1 and sends it. Each
	 * load-more increments it first, so successive calls send 2, 3 and so on.
	 */
	private void loadFavoriteNeeds(final int firstOrNextPage, final int type) {
		if(firstOrNextPage ==0) {
			pageNumber =1;
			// User id and token come from preferences on every request, and the page size is
			// always sent as the string "10".
			RequestBuilder.newRequest(ApiManager.getInstance().getFavoriteNeedsUrl()).params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.USER_ID)).params(ParamKeys.TOKEN, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.TOKEN)).params(ParamKeys.PAGE_SIZE, "10")

					.params(ParamKeys.PAGE_NUMBER, pageNumber).execute(new DataCallback<NeedsPageData>(getActivity()) {
				@Override
				protected void onFailure(int code, String errorMessage, Call call) {
					finishSpinner(refreshView);
					super.onFailure(code, errorMessage, call);
				}

				@Override
				protected void onSuccess(NeedsPageData response, Call call) {
					// Only onSuccess changes the list; onFailure and onError finish the spinner and show the error.
					needsData=response;
					// An empty first page hides the list and shows a favourites-specific message
					// in its place.
					if(needsData==null
							||(needsData!=null&&needsData.getData().size()==0)){
						tvNoDataArea.setVisibility(View.VISIBLE);
						mNeedsListView.setVisibility(View.GONE);
						tvNoDataArea.setText("您暂时没有收藏求购哦~");
					} else {
						tvNoDataArea.setVisibility(View.GONE);
						mNeedsListView.setVisibility(View.VISIBLE);
						// Replaces whatever the adapter held, so a refresh discards appended
						// pages.
						adapter.setNeedsData(needsData,type);
					}
					if(refreshView!=null) {
						refreshView.finishRefreshAndLoadMore();
					}
				}

				@Override
				protected void onError(Call call, okhttp3.Response response, Exception exception) {
					finishSpinner(refreshView);
					super.onError(call, response, exception);
				}

				@Override
				protected boolean isShowLoading() {
					return false;
				}
			});
		}
		else {
			pageNumber++;
			RequestBuilder.newRequest(ApiManager.getInstance().getFavoriteNeedsUrl()).params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.USER_ID)).params(ParamKeys.TOKEN, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.TOKEN)).params(ParamKeys.PAGE_SIZE, "10")
					.params(ParamKeys.PAGE_NUMBER, pageNumber).execute(new DataCallback<NeedsPageData>(getActivity()) {
				@Override
				protected void onFailure(int code, String errorMessage, Call call) {
					// Undoes the increment so a retry asks for the same page: at page 2, a
					// load-more moves to 3, fails, drops back to 2, and the next attempt requests
					// 3 again.
					pageNumber--;
					finishSpinner(loadMoreView);
					super.onFailure(code, errorMessage, call);
				}

				@Override
				protected void onSuccess(NeedsPageData response, Call call) {
					// The empty view appears only when the stored first page and this page are
					// both empty; if the first page had 10 items and this one has none, the else
					// branch runs and an empty page is appended with the list left visible.
					if( (needsData==null&&response.getData()==null)||(needsData!=null&&response!=null&&needsData.getData()!=null
							&&response.getData()!=null&&needsData.getData().size()==0&&response.getData().size()==0)){
						tvNoDataArea.setVisibility(View.VISIBLE);
						mNeedsListView.setVisibility(View.GONE);
					}else{
						tvNoDataArea.setVisibility(View.GONE);
						mNeedsListView.setVisibility(View.VISIBLE);
						// The adapter receives the page number that was actually requested.
						adapter.addNeedsData(response, type,pageNumber);
					}
					if(loadMoreView!=null) {
						loadMoreView.finishRefreshAndLoadMore();
					}
				}

				@Override
				protected void onError(Call call, okhttp3.Response response, Exception exception) {
					pageNumber--;
					finishSpinner(loadMoreView);
					super.onError(call, response, exception);
				}

				@Override
				protected boolean isShowLoading() {
					return false;
				}
			});
		}
	}

	private void loadFollowedChats(final int firstOrNextPage, final int type) {

		if(firstOrNextPage ==0) {
			RequestBuilder.newRequest(ApiManager.getInstance().getCustomerNeedsUrl()).params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.USER_ID)).params(ParamKeys.TOKEN, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.TOKEN)).params(ParamKeys.PAGE_SIZE, "10")
					.params(ParamKeys.MIN_MSG_ID,"0").execute(new DataCallback<ChatPageData>(getActivity()) {
				@Override
				protected void onFailure(int code, String errorMessage, Call call) {
					finishSpinner(refreshView);
					super.onFailure(code, errorMessage, call);
				}

				@Override
				protected void onSuccess(ChatPageData response, Call call) {
					chatData=response;
					// The cursor is taken before the empty check, so even an empty first page sets
					// the cursor for the next load-more.
					chatMinMsgId=response.getMin_msg_id();
					if(chatData==null
							||(chatData!=null&&chatData.getData().size()==0)){
						tvNoDataArea.setVisibility(View.VISIBLE);
						mNeedsListView.setVisibility(View.GONE);
						tvNoDataArea.setText("您暂时没有老客发布的求购哦~");
					}else{
						tvNoDataArea.setVisibility(View.GONE);
						mNeedsListView.setVisibility(View.VISIBLE);
						adapter.setChatData(chatData,type);
					}
					if(refreshView!=null) {
						refreshView.finishRefreshAndLoadMore();
					}
				}

				@Override
				protected void onError(Call call, okhttp3.Response response, Exception exception) {
					finishSpinner(refreshView);
					super.onError(call, response, exception);
				}

				@Override
				protected boolean isShowLoading() {
					return false;
				}
			});
		}
		else {
			// Sends the cursor from the previous response; failures leave chatMinMsgId unchanged,
			// so a retry asks for the same page.
			RequestBuilder.newRequest(ApiManager.getInstance().getCustomerNeedsUrl()).params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.USER_ID)).params(ParamKeys.TOKEN, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.TOKEN)).params(ParamKeys.PAGE_SIZE, "10")
					.params( ParamKeys.MIN_MSG_ID, chatMinMsgId).execute(new DataCallback<ChatPageData>(getActivity()) {
				@Override
				protected void onFailure(int code, String errorMessage, Call call) {
					finishSpinner(loadMoreView);
					super.onFailure(code, errorMessage, call);
				}

				@Override
				protected void onSuccess(ChatPageData response, Call call) {

					// Advanced on every successful next page, including one that takes the
					// empty-view branch.
					chatMinMsgId=response.getMin_msg_id();

					if((chatData == null && response.getData() == null)
							|| (chatData != null && response != null
							&& chatData.getData() != null && response.getData() != null
							&& chatData.getData().size() == 0 && response.getData().size() == 0)) {
						tvNoDataArea.setVisibility(View.VISIBLE);
						mNeedsListView.setVisibility(View.GONE);
					}
					else {
						tvNoDataArea.setVisibility(View.GONE);
						mNeedsListView.setVisibility(View.VISIBLE);
						adapter.addChatData(response, type,chatMinMsgId);
					}
					if(loadMoreView!=null) {
						loadMoreView.finishRefreshAndLoadMore();
					}
				}

				@Override
				protected void onError(Call call, okhttp3.Response response, Exception exception) {
					finishSpinner(loadMoreView);
					super.onError(call, response, exception);
				}

				@Override
				protected boolean isShowLoading() {
					return false;
				}
			});
		}

	}


	private void loadPublishedNeeds(final int firstOrNextPage,final int type) {

		if(firstOrNextPage ==0) {
			// The first page of this list sends only the page size and cursor "0", with no user id
			// or token; the next-page request adds both.
			RequestBuilder.newRequest(ApiManager.getInstance().getPublishedNeedsUrl()).params(ParamKeys.PAGE_SIZE,"10")
					.params(ParamKeys.MIN_MSG_ID,"0").execute(new DataCallback<PublishPageData>(getActivity()) {
				@Override
				protected void onFailure(int code, String errorMessage, Call call) {
					finishSpinner(refreshView);
					super.onFailure(code, errorMessage, call);
				}

				@Override
				protected void onSuccess(PublishPageData response, Call call) {
					publishData=response;
					// Saved for the first load-more, which sends it as MIN_MSG_ID.
					publishMinMsgId=response.getMin_msg_id();
					if(publishData==null
							||(publishData!=null&&publishData.getData().size()==0)){
						tvNoDataArea.setVisibility(View.VISIBLE);
						tvNoDataArea.setText("暂无相关数据");
						mNeedsListView.setVisibility(View.GONE);
					}else{
						tvNoDataArea.setVisibility(View.GONE);
						mNeedsListView.setVisibility(View.VISIBLE);
						adapter.setPublishData(publishData,type);
					}
					if(refreshView!=null) {
						refreshView.finishRefreshAndLoadMore();
					}
				}

				@Override
				protected void onError(Call call, okhttp3.Response response, Exception exception) {
					finishSpinner(refreshView);
					super.onError(call, response, exception);
				}

				@Override
				protected boolean isShowLoading() {
					return false;
				}
			});
		}
		else {
			RequestBuilder.newRequest(ApiManager.getInstance().getPublishedNeedsUrl()).params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.USER_ID)).params(ParamKeys.TOKEN, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.TOKEN)).params(ParamKeys.PAGE_SIZE, "10")
					.params(ParamKeys.MIN_MSG_ID, publishMinMsgId).execute(new DataCallback<PublishPageData>(getActivity()) {
				@Override
				protected void onFailure(int code, String errorMessage, Call call) {
					finishSpinner(loadMoreView);
					super.onFailure(code, errorMessage, call);
				}

				@Override
				protected void onSuccess(PublishPageData response, Call call) {
					if((publishData == null && response.getData() == null)
							|| (publishData != null && response != null
							&& publishData.getData() != null && response.getData() != null
							&& publishData.getData().size() == 0 && response.getData().size() == 0)) {
						tvNoDataArea.setVisibility(View.VISIBLE);
						mNeedsListView.setVisibility(View.GONE);
					}
					else{
						// Unlike the followed-customers list, this cursor advances only when the
						// page is appended, so an empty-view result sends the old cursor again
						// next time.
						publishMinMsgId=response.getMin_msg_id();
						tvNoDataArea.setVisibility(View.GONE);
						mNeedsListView.setVisibility(View.VISIBLE);
						adapter.addPublishData(response, type,publishMinMsgId);
					}
					if(loadMoreView!=null) {
						loadMoreView.finishRefreshAndLoadMore();
					}
				}

				@Override
				protected void onError(Call call, okhttp3.Response response, Exception exception) {
					finishSpinner(loadMoreView);
					super.onError(call, response, exception);
				}

				@Override
				protected boolean isShowLoading() {
					return false;
				}
			});
		}

	}


	/**
	 * Null-safe stop used by the failure and error callbacks, which run before the base
	 * DataCallback handling.
	 */
	private void finishSpinner(SpringView springView) {
		if(springView!=null) {
			springView.finishRefreshAndLoadMore();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
