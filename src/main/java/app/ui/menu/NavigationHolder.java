/*
 * Bundles a RenlanoUINavigation and a TabNavigator into one object whose public final fields are
 * set once in the constructor and then only read.
 */
package app.ui.menu;

import com.renlano.ar.android.app.ui.RenlanoUINavigation;
import com.renlano.ar.android.app.ui.TabNavigator;

public class NavigationHolder {
    public final RenlanoUINavigation navigation;
    public final TabNavigator tabNavigator;

    public NavigationHolder(RenlanoUINavigation navigation, TabNavigator tabNavigator) {
        NavigationHolder.class.getSimpleName();
        this.navigation = navigation;
        this.tabNavigator = tabNavigator;
    }
}
