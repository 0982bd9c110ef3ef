/*
 * Maps each ThemeMode ordinal to a case number, LIGHT to 1 and DARK to 2, in two separate but
 * equal tables so each switch reads its own.
 */
package site.com.br.rpg.adapters.viewholders;

import site.com.br.rpg.utils.ThemeMode;

// Maps each ThemeMode ordinal to its switch case index, once per switch.
public final class ThemeSwitchMapCopy {
    public static final int[] $SwitchMap$site$com$br$rpg$utils$ThemeMode = new int[ThemeMode.values().length];
    /**
     * A blank final, so it must be assigned exactly once in the static block below.
     */
    public static final int[] $SwitchMap$site$com$br$rpg$utils$ThemeMode$;

    static {
        $SwitchMap$site$com$br$rpg$utils$ThemeMode[ThemeMode.LIGHT.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$ThemeMode[ThemeMode.DARK.ordinal()] = 2;
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$ = new int[ThemeMode.values().length];
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$[ThemeMode.LIGHT.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$[ThemeMode.DARK.ordinal()] = 2;
    }
}
