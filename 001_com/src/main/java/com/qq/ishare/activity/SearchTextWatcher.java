/*
 * Reacts to edits in AddFriendsActivity's search box. Non-empty text narrows the search container
 * and runs searchFriends with the current text. Empty text clears friendList and refreshes the
 * list.
 */
package com.qq.ishare.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

import com.qq.ishare.R;
import com.qq.ishare.utility.PhoneUtil;

class SearchTextWatcher implements TextWatcher {

    final AddFriendsActivity activity;

    SearchTextWatcher(AddFriendsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length limit is applied first, so the checks and search below see the text after it
        // has been trimmed.
        activity.limitLength(s);
        if (s.length() > 0) {
            ViewGroup.LayoutParams params = activity.searchContainer.getLayoutParams();
            // The width is the screen width minus the other-widgets dimension minus three side
            // margins, so a 720 px screen with 200 and 20 gives 720 − 200 − 60 = 460.
            params.width = PhoneUtil.getScreenWidth(activity.context)
                    - activity.getResources().getDimensionPixelSize(R.dimen.add_friends_search_view_other_width)
                    - 3 * activity.getResources().getDimensionPixelSize(R.dimen.margin_left_right);
            activity.searchContainer.setLayoutParams(params);
            // The keyword is read from searchEdit rather than from s, and the search is skipped if
            // the edit box or its text is missing.
            if (activity.searchEdit != null && activity.searchEdit.getText() != null
                    && activity.searchEdit.getText().toString() != null) {
                String keyword = activity.searchEdit.getText().toString();
                activity.searchFriends(keyword);
            }
        } else if (s.length() == 0) {
            //clear the searchedList
            activity.friendList.clear();
            if (activity.adapter != null && activity.listView != null) {
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

}
