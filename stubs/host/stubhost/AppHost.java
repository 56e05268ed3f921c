package stubhost;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Stands in for the phone: runs the app under Robolectric for a person, on a phone-sized screen.
 * It creates the app from the manifest, allows the permissions the manifest asks for, starts the
 * launcher the manifest names, and reads commands from standard input, one a line: show,
 * click &lt;id-name or text&gt;, type &lt;id-name&gt; &lt;text&gt;, enter &lt;id-name&gt;,
 * pick &lt;file&gt;, hold &lt;id-name&gt; &lt;ms&gt;, draw &lt;id-name&gt;,
 * scroll &lt;id-name&gt; up|down, pull &lt;id-name&gt;, back, shot &lt;file.png&gt;, quit.
 * "name#2" names the second shown view with that id name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = Device.Microphone.class)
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
            if (!w[0].equals("show")) {
                device.toastMark = ShadowToast.shownToastCount();
            }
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
                    case "enter":
                        device.enter(w[1]);
                        break;
                    case "pick":
                        device.pick(new File(line.trim().substring(5).trim()));
                        System.out.println("now on " + device.describeTop());
                        break;
                    case "hold":
                        device.hold(w[1], Long.parseLong(w[2]));
                        break;
                    case "draw":
                        device.draw(w[1]);
                        break;
                    case "scroll":
                        device.scroll(w[1], w[2].equals("up"));
                        break;
                    case "pull":
                        device.pull(w[1]);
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
                        System.out.println("commands: show, click <id|text>, type <id> <text>, enter <id>, pick <file>,"
                                + " hold <id> <ms>, draw <id>, scroll <id> up|down, pull <id>, back, shot <file.png>, quit");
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
