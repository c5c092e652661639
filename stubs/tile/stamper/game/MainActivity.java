// Stand-in for the game's main activity, which is not rebuilt here: an empty screen.
package tile.stamper.game;

import android.app.Activity;

public class MainActivity extends Activity {
}
