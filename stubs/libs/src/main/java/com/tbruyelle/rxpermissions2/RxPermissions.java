// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions), which the registry doesn't serve.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for runtime permissions through a headless fragment and emits one Boolean: true only when every permission
 * is granted. Already granted permissions (or a platform before runtime permissions) answer at once.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissionsRequest";
    private static final int REQUEST_CODE = 42;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public RxPermissions(androidx.fragment.app.Fragment fragment) {
        // This uses the host activity's platform fragment manager, unlike RxPermissions, which
        // uses the fragment's child fragment manager.
        this(fragment.requireActivity());
    }

    private boolean allGranted(String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            if (allGranted(permissions)) return Observable.just(true);
            FragmentManager manager = activity.getFragmentManager();
            RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
                manager.executePendingTransactions();
            }
            PublishSubject<Boolean> result = PublishSubject.create();
            // A second request made while one is pending replaces this subject, so the first
            // observable never emits; RxPermissions keeps a subject for each permission instead.
            fragment.pending = result;
            fragment.requestPermissions(permissions, REQUEST_CODE);
            return result.take(1);
        });
    }

    /** Receives the platform's answer to the permission request. */
    public static class RequestFragment extends Fragment {
        PublishSubject<Boolean> pending;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending == null) return;
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
            PublishSubject<Boolean> subject = pending;
            pending = null;
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
