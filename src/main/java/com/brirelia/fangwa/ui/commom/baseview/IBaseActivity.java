/*
 * Single creation hook for activities, receiving both saved-state bundles and returning an int.
 */
package com.brirelia.fangwa.ui.commom.baseview;

import android.os.Bundle;
import android.os.PersistableBundle;

public interface IBaseActivity{
    int baseOnCreate(Bundle savedInstanceState, PersistableBundle persistentState);
}
