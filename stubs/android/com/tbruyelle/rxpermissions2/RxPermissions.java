package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

/**
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served): checks the permissions and
 * asks the user for the missing ones through a headless fragment; emits true once all are granted.
 */
public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        if (missing.isEmpty()) return Observable.just(true);
        RequestFragment fragment = new RequestFragment();
        activity.getFragmentManager().beginTransaction().add(fragment, RxPermissions.class.getName()).commitNowAllowingStateLoss();
        // Unlike RxPermissions, which asks only once the returned Observable is subscribed to,
        // this stub shows the permission dialog as soon as request is called, through a new
        // fragment each time.
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        return fragment.result;
    }

    public static class RequestFragment extends Fragment {
        final AsyncSubject<Boolean> result = AsyncSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int grant : grantResults) granted &= grant == PackageManager.PERMISSION_GRANTED;
            result.onNext(granted);
            result.onComplete();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
