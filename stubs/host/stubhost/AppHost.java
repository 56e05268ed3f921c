package stubhost;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Stands in for the phone: runs the app under Robolectric for a person. It creates the app from
 * the manifest, starts the launcher the manifest names, and reads commands from standard input,
 * one a line: show, click &lt;id-name or text&gt;, type &lt;id-name&gt; &lt;text&gt;, back,
 * shot &lt;file.png&gt;, quit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppHost.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Device device = new Device(launch);
        System.out.println("started " + device.show());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "show":
                        System.out.print(device.show());
                        break;
                    case "click":
                        device.click(line.trim().substring(6).trim());
                        System.out.println("now on " + device.describeTop());
                        break;
                    case "type":
                        device.type(w[1], w.length > 2 ? w[2] : "");
                        break;
                    case "back":
                        device.back();
                        System.out.println("now on " + device.describeTop());
                        break;
                    case "shot":
                        device.shot(new File(w[1]));
                        System.out.println("saved " + w[1]);
                        break;
                    case "quit":
                        return;
                    case "":
                        break;
                    default:
                        System.out.println("commands: show, click <id|text>, type <id> <text>, back, shot <file.png>, quit");
                }
            } catch (RuntimeException ex) {
                System.out.println("error: " + ex);
            }
            if (device.top() == null) {
                System.out.println("the app has closed");
                return;
            }
        }
    }
}
