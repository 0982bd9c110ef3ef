/*
 * Creates, when the class is first initialised, ten int tables that turn a ThemeMode constant's
 * ordinal into a case number: LIGHT to 1 and DARK to 2. Every table holds the same two entries and
 * is sized by ThemeMode.values().length, so any other constant indexes safely and reads 0.
 */
package site.com.br.rpg.utils;

// Ordinal lookup tables used by switch statements over ThemeMode.
public final class ThemeSwitchMaps {

    /**
     * Allocated at declaration, so it exists before the static block writes into it; the remaining
     * nine are allocated inside the block, each right before its own entries.
     */
    public static final int[] $SwitchMap$site$com$br$rpg$utils$ThemeMode = new int[ThemeMode.values().length];
    public static final int[] $SwitchMap$site$com$br$rpg$utils$ThemeMode$;
    public static final int[] $SwitchMap$site$com$br$rpg$utils$ThemeMode$$;
    public static final int[] $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$;
    public static final int[] $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$$;
    public static final int[] $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$$$;
    public static final int[] $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$$$$;
    public static final int[] $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$$$$$;
    public static final int[] $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$$$$$$;
    public static final int[] $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$$$$$$$;

    static {
        // Worked case: a switch on ThemeMode.DARK reads this table at DARK.ordinal() and gets 2,
        // so it takes the second case wherever DARK sits in the enum.
        $SwitchMap$site$com$br$rpg$utils$ThemeMode[ThemeMode.LIGHT.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$ThemeMode[ThemeMode.DARK.ordinal()] = 2;
        // Each blank final field below is assigned exactly once in this block, which the language
        // requires, and all are set before code outside the class can read them.
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$ = new int[ThemeMode.values().length];
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$[ThemeMode.LIGHT.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$[ThemeMode.DARK.ordinal()] = 2;
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$$ = new int[ThemeMode.values().length];
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$$[ThemeMode.LIGHT.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$$[ThemeMode.DARK.ordinal()] = 2;
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$ = new int[ThemeMode.values().length];
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$[ThemeMode.LIGHT.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$[ThemeMode.DARK.ordinal()] = 2;
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$$ = new int[ThemeMode.values().length];
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$$[ThemeMode.LIGHT.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$$[ThemeMode.DARK.ordinal()] = 2;
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$$$ = new int[ThemeMode.values().length];
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$$$[ThemeMode.LIGHT.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$$$[ThemeMode.DARK.ordinal()] = 2;
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$$$$ = new int[ThemeMode.values().length];
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$$$$[ThemeMode.LIGHT.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$$$$[ThemeMode.DARK.ordinal()] = 2;
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$$$$$ = new int[ThemeMode.values().length];
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$$$$$[ThemeMode.LIGHT.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$$$$$[ThemeMode.DARK.ordinal()] = 2;
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$$$$$$ = new int[ThemeMode.values().length];
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$$$$$$[ThemeMode.LIGHT.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$$$$$$[ThemeMode.DARK.ordinal()] = 2;
        // A ThemeMode constant with no line here reads 0 in every one of the ten tables and
        // matches no case.
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$$$$$$$ = new int[ThemeMode.values().length];
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$$$$$$$[ThemeMode.LIGHT.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$$$$$$$$$[ThemeMode.DARK.ordinal()] = 2;
    }

}
