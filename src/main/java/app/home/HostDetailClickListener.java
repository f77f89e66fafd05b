/*
 * Runnable bound to a PersonalFragment, where kind picks one action when run. Kind 0 launches
 * BindPhoneActivity through the fragment's result launcher. Kinds 1 to 3 start SettingsActivity,
 * SceneListActivity or DownloadActivity with the current host id as the hostId extra. Any other
 * kind cancels and re-enqueues a one-time CheckAppUpdateWorker as unique work, then observes that
 * request's WorkInfo on the fragment's view lifecycle through a MediatorLiveData, which it also
 * stores on the fragment.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import kotlin.jvm.internal.Intrinsics;

import com.alnonix.lmiotappv4.model.Host;
import com.alnonix.lmiotappv4.service.CheckAppUpdateWorker;
import com.alnonix.lmiotappv4.ui.main.fragment.personal.BindPhoneActivity;
import com.alnonix.lmiotappv4.ui.main.fragment.personal.DownloadActivity;
import com.alnonix.lmiotappv4.ui.main.fragment.personal.SettingsActivity;
import com.alnonix.lmiotappv4.ui.scene.SceneListActivity;

import java.util.Objects;

public final class HostDetailClickListener implements Runnable {
    /**
     * Fixed at construction with no range check, so any value other than 0 to 3, such as 4 or -1,
     * runs the update check.
     */
    public final int kind;
    public final PersonalFragment fragment;

    public HostDetailClickListener(PersonalFragment fragment2, int kind) {
        this.kind = kind;
        this.fragment = fragment2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PersonalFragment personalFragment = fragment;
                Intrinsics.checkNotNullParameter(personalFragment, "this$0");
                // Launching through the fragment's registered launcher delivers the result to that
                // launcher's callback rather than dropping it.
                personalFragment.getBindPhoneLauncher().launch(new Intent(personalFragment.requireActivity(), BindPhoneActivity.class));
                return;
            }
            case 1: {
                PersonalFragment personalFragment = fragment;
                Intrinsics.checkNotNullParameter(personalFragment, "this$0");
                SettingsActivity.Companion companion = SettingsActivity.Companion;
                Context requireActivity = personalFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                Host host = personalFragment.host;
                // A missing host, or a host with no id, still opens the screen with hostId set to
                // "" (for example, host == null gives an empty extra).
                String id = host == null ? null : host.getId();
                if (id == null) {
                    id = "";
                }
                Objects.requireNonNull(companion);
                Intent intent = new Intent(requireActivity, SettingsActivity.class);
                intent.putExtra("hostId", id);
                requireActivity.startActivity(intent);
                return;
            }
            case 2: {
                PersonalFragment personalFragment = fragment;
                Intrinsics.checkNotNullParameter(personalFragment, "this$0");
                Host host = personalFragment.host;
                // Unlike cases 1 and 3, no host means nothing opens, and a host whose id is null
                // fails the not-null check below rather than becoming "".
                if (host != null) {
                    SceneListActivity.Companion companion = SceneListActivity.Companion;
                    Context requireActivity = personalFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    String id = host.getId();
                    Objects.requireNonNull(companion);
                    Intrinsics.checkNotNullParameter(id, "hostId");
                    Intent intent = new Intent(requireActivity, SceneListActivity.class);
                    intent.putExtra("hostId", id);
                    requireActivity.startActivity(intent);
                    return;
                }
                return;
            }
            case 3: {
                PersonalFragment personalFragment = fragment;
                Intrinsics.checkNotNullParameter(personalFragment, "this$0");
                DownloadActivity.Companion companion = DownloadActivity.Companion;
                Context requireActivity = personalFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                Host host = personalFragment.host;
                // Same fallback as case 1: hostId is "" when there is no host or no id.
                String id = host == null ? null : host.getId();
                if (id == null) {
                    id = "";
                }
                Objects.requireNonNull(companion);
                Intent intent = new Intent(requireActivity, DownloadActivity.class);
                intent.putExtra("hostId", id);
                requireActivity.startActivity(intent);
                return;
            }
            default: {
                PersonalFragment personalFragment = fragment;
                Intrinsics.checkNotNullParameter(personalFragment, "this$0");
                WorkManager workManager = WorkManager.getInstance(personalFragment.requireContext());
                // Tagged work is cancelled first, and REPLACE then cancels anything left under the
                // unique name, so the new request is the only one under that name.
                workManager.cancelAllWorkByTag("com.alnonix.lmiotappv4.WORKER_TAG_CHECK_APP_UPDATE");
                OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(CheckAppUpdateWorker.class);
                requestBuilder.addTag("com.alnonix.lmiotappv4.WORKER_TAG_CHECK_APP_UPDATE");
                OneTimeWorkRequest request = requestBuilder.build();
                workManager.enqueueUniqueWork("com.alnonix.lmiotappv4.WORKER_NAME_CHECK_APP_UPDATE", ExistingWorkPolicy.REPLACE, request);
                // Keyed on this new request's id, so only this request's progress reaches the
                // observer.
                LiveData<WorkInfo> workInfoLiveData = workManager.getWorkInfoByIdLiveData(request.getId());
                MediatorLiveData<WorkInfo> mediatorLiveData = new MediatorLiveData<>();
                // Each WorkInfo from the source is passed on to the mediator unchanged.
                mediatorLiveData.addSource(workInfoLiveData, mediatorLiveData::setValue);
                // Bound to the view lifecycle owner, so updates stop reaching the observer once
                // the fragment's view is destroyed.
                mediatorLiveData.observe(personalFragment.getViewLifecycleOwner(), new PersonalUpdateObserver(personalFragment));
                // Stored on the fragment, which then holds the LiveData being observed for this
                // request.
                personalFragment.setStateLiveData(mediatorLiveData);
                return;
            }
        }
    }
}
