/*
 * Fetches the available term information in runInBackground via TermInfoFetcher, stores it on the
 * application instance and caches the current week for CacheStore.getWeekIfToday.
 */
package com.elrotro.wisecampus.support.util;

import android.content.Context;

import com.elrotro.wisecampus.api.TermInfoFetcher;
import com.elrotro.wisecampus.model.account.TermInfo;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.support.ProgressAsyncTask;

public class LoadTermInfoTask extends ProgressAsyncTask<Void, Void, TermInfo> {

	public LoadTermInfoTask(Context context) {
		super(context);
	}

	@Override
	protected TermInfo runInBackground(Void... params) {
		return TermInfoFetcher.getAvailableTerms();
	}

	@Override
	protected void onResult(TermInfo result) {
		// A null result or one without terms still replaces the application's term info with an
		// empty TermInfo, and leaves the saved week as it was.
		if(result==null||result.getTerms()==null){
			ApplicationInstance.getInstance().setTermInfo(new TermInfo());
		}else{
			ApplicationInstance.getInstance().setTermInfo(result);
			// The week is saved as decimal text, so 7 becomes "7", alongside today's date.
			CacheStore.saveWeek(context, Integer.toString(result.getWeek()));
		}
	}

	@Override
	protected void onNoResult() {
		ToastUtil.show("获取学期信息失败");
	}
	

}
