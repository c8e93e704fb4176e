/*
 * Finishes a group image download made over the plain file transfer path. Failure and progress are
 * only logged. On success the downloaded file is moved to the group image location chosen by the
 * caller. A broadcast then tells this app that the group changed, and a call id action task for
 * the same group id is queued.
 */
package app.chat.ui;

import android.content.Context;
import android.content.Intent;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.api.did.api.CallIdActionTask;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.websocketim.fileExchange.E2EFileDownloadListener;
import com.solnetro.base.data.websocketim.fileExchange.E2EFileExchangeInterface;

import java.io.File;

import timber.log.Timber;
import util.StringUtil;

public final class GroupImageDownloadListener implements E2EFileDownloadListener{

	public final File imageFile;

	public GroupImageDownloadListener(File imageFile) {
		this.imageFile = imageFile;
	}

	@Override
	public final void onDownloadFailed(String s, String s1) {
		Timber.e("Group Image Download Failed: %s", s);
	}

	@Override
	public final void onDownloadProgress(String s, String s1) {
		Timber.i("downloading group image %s", s);
	}

	@Override
	public final void onDownloadSuccessful(String s, String s1) {
		// s is the path of the downloaded file and moves to the absolute path of the imageFile
		// that GroupImageDownloader computed; s1 is used below as the group id.
		E2EFileExchangeInterface.Companion.moveFileToProfileDirectory(s, this.imageFile.getAbsolutePath());

		Context applicationContext = AppContext.getAccess().getContext();

		Context context = AppContext.getAccess().getContext();

		// The broadcast carries s1 under "update_group_name", so receivers learn which group to
		// refresh.
		Intent intent = StringUtil.intentWithExtra("com.elvalio.itelmobiledialer.messageintent", "update_group_name", s1);

		// setPackage limits delivery to receivers inside this app's own package.
		intent.setPackage(context.getPackageName());
		applicationContext.sendBroadcast(intent);

		// The action code 8 here is different from the 9 used by the E2E listener for the same
		// kind of update.
		Executor.ex(new CallIdActionTask(s1, 8));
	}
}
