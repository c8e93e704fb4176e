package com.elvalio.itelmobiledialer;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.elvalio.itelmobiledialer.imbackend.ImChatTest;

import standin.StandIns;
import standin.Switch;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in servers and the app as its host does: Robolectric creates the Application
 * from the manifest, {@link Phone} does the phone's part, the launcher activity opens, and each
 * activity that the app itself starts opens after it. Then it does what a person does on the screen,
 * the steps of the system property start.steps, separated by ';':
 * {@code type:<view id>=<text>} types into a field, {@code tap:<text>} taps the view showing that text
 * (in an open dialog first; {@code tap:<text>@n} the nth such view; a view that takes no clicks passes
 * the tap to the parent that does; {@code hold:<text>} presses it long), {@code back} presses the back key, {@code launch}
 * opens the app again from the phone's launcher, {@code tick} ticks the screen's check box, {@code wait:<seconds>} waits,
 * {@code allow} / {@code deny} answers the platform's open permission dialog; {@code pick:<file>} answers the
 * platform's picker or camera that a screen opened (its content, or the photo taken, is that file);
 * {@code contact:<name>=<number>} saves a contact in the phone's address book; {@code peer:<number>} logs a second
 * client in to the IM stand-in as that number (another person's phone, as the tests' {@code ImChatTest.Peer});
 * {otp} in a text stands for the OTP the switch stand-in printed last.
 * Prints each screen (its class and the texts it shows) and saves the last one to target/start.png.
 * Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private Activity activity;
    private final List<Activity> activities = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private Activity asking;
    /** The platform's picker or camera that a screen opened for its result, and that screen. */
    private Intent picking;
    private Activity picker;

    @Test
    public void start() throws Exception {
        StandIns.start();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Phone phone = new Phone(app);
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), phone);
        for (String step : System.getProperty("start.steps", "").split(";")) {
            step = step.trim().replace("{otp}", String.valueOf(Switch.start().lastOtp));
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("Step: " + step);
            if (step.startsWith("type:")) {
                String[] field = step.substring(5).split("=", 2);
                ((TextView) activity.findViewById(activity.getResources().getIdentifier(field[0], "id", app.getPackageName()))).setText(field[1]);
            } else if (step.startsWith("tap:") || step.startsWith("hold:")) {
                String[] target = step.substring(step.indexOf(':') + 1).split("@", 2);
                int nth = target.length > 1 ? Integer.parseInt(target[1]) : 1;
                Dialog dialog = ShadowDialog.getLatestDialog();
                View view = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), target[0], nth) : null;
                view = view != null ? view : find(activity.getWindow().getDecorView(), target[0], nth);
                View row = view;
                while (step.startsWith("tap:") && !row.isClickable() && row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
                    row = (View) row.getParent();
                }
                if (step.startsWith("tap:") && !row.isClickable() && row.getParent() instanceof AdapterView<?> list) {
                    // A list's row takes the tap as the list's item click, as the platform's touch handling gives it.
                    list.performItemClick(row, list.getPositionForView(row), list.getItemIdAtPosition(list.getPositionForView(row)));
                } else {
                    while (!(step.startsWith("tap:") ? view.isClickable() : view.isLongClickable()) && view.getParent() instanceof View) {
                        view = (View) view.getParent();
                    }
                    if (step.startsWith("tap:")) {
                        view.performClick();
                    } else {
                        view.performLongClick();
                    }
                }
            } else if (step.startsWith("contact:")) {
                String[] contact = step.substring(8).split("=", 2);
                phone.addressBook.add(contact[0], contact[1]);
            } else if (step.startsWith("peer:")) {
                new ImChatTest.Peer(step.substring(5));
            } else if (step.equals("back")) {
                activity.onBackPressed();
            } else if (step.equals("launch")) {
                // The person left the app (its screens closed) and opens it again from the phone's launcher.
                for (ActivityController<? extends Activity> screen : controllers) {
                    screen.pause().stop().destroy();
                }
                controllers.clear();
                activities.clear();
                open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), phone);
            } else if (step.equals("tick")) {
                find(activity.getWindow().getDecorView(), null, 1).performClick();
            } else if (step.equals("allow") || step.equals("deny")) {
                ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
                int[] results = new int[request.requestedPermissions.length];
                Arrays.fill(results, step.equals("allow") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                if (step.equals("allow")) {
                    shadowOf(app).grantPermissions(request.requestedPermissions);
                }
                // The platform's route: the activity's one-request-at-a-time flag clears, so its next request is shown.
                Method dispatch = Activity.class.getDeclaredMethod("dispatchRequestPermissionsResult", int.class, Intent.class);
                dispatch.setAccessible(true);
                dispatch.invoke(asking, request.requestCode, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
                asking = null;
            } else if (step.startsWith("pick:")) {
                File file = new File(step.substring(5));
                Uri output = picking.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                if (output != null) {
                    try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                        Files.copy(file.toPath(), out);
                    }
                }
                shadowOf(picker).receiveResult(picking, Activity.RESULT_OK, output != null ? new Intent() : new Intent().setData(Uri.fromFile(file)));
                picking = null;
            }
            phone.run(Duration.ofSeconds(step.startsWith("wait:") ? Integer.parseInt(step.substring(5)) : 3));
            open(null, phone);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /**
     * Opens the intent's activity, then each activity the app starts after it (an intent without a
     * component is the platform's own screen, as the permission dialog); prints the top screen.
     */
    private void open(Intent intent, Phone phone) throws Exception {
        for (int screen = 0; screen < 10; screen++) {
            if (intent != null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                controllers.add(Robolectric.buildActivity(type, intent).setup());
                activities.add(controllers.get(controllers.size() - 1).get());
                phone.run(Duration.ofSeconds(5));
            }
            activity = activities.stream().filter(open -> !open.isFinishing()).reduce((below, top) -> top).orElse(activity != null ? activity : activities.get(0));
            System.out.println("Screen: " + activity.getClass().getName());
            for (String text : texts(activity.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  Dialog: " + String.join(" | ", texts(dialog.getWindow().getDecorView())));
            }
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            for (; intent != null && intent.getComponent() == null; intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
                asking = activities.stream().filter(open -> !open.isFinishing() && shadowOf(open).getLastRequestedPermission() != null).reduce((below, top) -> top).orElse(null);
                if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                    picking = intent;
                    picker = activity;
                }
                System.out.println("  Platform: " + intent.getAction() + " " + Arrays.toString(intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
            }
            if (intent == null) {
                return;
            }
        }
    }

    /** The nth visible view showing the text (or with that id), or the nth check box when text is null. */
    private static View find(View view, String text, int nth) {
        List<View> found = new ArrayList<>();
        collect(view, text, found);
        return found.size() >= nth ? found.get(nth - 1) : null;
    }

    private static void collect(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (text == null ? view instanceof CheckBox
                : view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())
                || view.getId() >>> 24 == 0x7f && text.equals(view.getResources().getResourceEntryName(view.getId()))) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), text, found);
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
