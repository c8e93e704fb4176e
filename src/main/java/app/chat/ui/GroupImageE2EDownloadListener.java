/*
 * Finishes a group image download made over the e2e file exchange. It keeps the destination file
 * and the group id from construction. Failure and progress are only logged. On success it moves
 * the file, broadcasts the stored group id inside this app under "update_group_name_e2e", and
 * queues a call id action task with code 9 for that group.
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

public final class GroupImageE2EDownloadListener implements E2EFileDownloadListener {

	public final File imageFile;
	public final String groupId;

	public GroupImageE2EDownloadListener(File imageFile, String groupId) {
		this.imageFile = imageFile;
		this.groupId = groupId;
	}

	@Override
	public final void onDownloadFailed(String s, String s1) {
		Timber.e("Group Image Download Failed %s", s);
	}

	@Override
	public final void onDownloadProgress(String s, String s1) {
		Timber.i("image download progress %s", s);
	}

	@Override
	public final void onDownloadSuccessful(String s, String s1) {
		// s is the local path of the downloaded file; s1 is not used in this callback.
		Timber.i("image path local %s",s);

		Timber.e("image path profile %s",this.imageFile.getPath());
		// The file moves from s to the absolute path of imageFile, which is the folder and file
		// name that GroupImageDownloader built.
		E2EFileExchangeInterface.Companion.moveFileToProfileDirectory(s, this.imageFile.getAbsolutePath());

		Context applicationContext = AppContext.getAccess().getContext();

		Context context = AppContext.getAccess().getContext();

		Intent intent = new Intent("com.elvalio.itelmobiledialer.messageintent");
		intent.putExtra("update_group_name_e2e", this.groupId);

		// Setting the package restricts the broadcast to receivers in this app.
		intent.setPackage(context.getPackageName());
		applicationContext.sendBroadcast(intent);

		Executor.ex(new CallIdActionTask(this.groupId, 9));
	}
}
