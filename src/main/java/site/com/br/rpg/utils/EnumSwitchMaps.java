/*
 * Builds, once at class initialisation, int tables that turn an enum constant's ordinal into a
 * small case number starting at 1. Each table is sized by its enum's values().length, so every
 * ordinal is a valid index, and a constant given no entry keeps Java's default 0, which matches no
 * case. A switch reads table[constant.ordinal()] and branches on that number instead of on the
 * ordinal itself.
 */
package site.com.br.rpg.utils;

import site.com.br.rpg.models.AbilityType;
import site.com.br.rpg.models.CostType;
import site.com.br.rpg.models.SkillType;

// Ordinal lookup tables used by switch statements over the model enums.
public final class EnumSwitchMaps {

    /**
     * Allocated at declaration, before the static block runs, so the block can fill it straight
     * away; the other tables are allocated inside the block just before their entries are set.
     */
    public static final int[] $SwitchMap$site$com$br$rpg$models$AbilityType = new int[AbilityType.values().length];
    public static final int[] $SwitchMap$site$com$br$rpg$models$SkillType;
    public static final int[] $SwitchMap$site$com$br$rpg$models$CostType;
    public static final int[] $SwitchMap$site$com$br$rpg$models$CostType$;
    public static final int[] $SwitchMap$site$com$br$rpg$models$CostType$$;
    public static final int[] $SwitchMap$site$com$br$rpg$models$AbilityType$;
    public static final int[] $SwitchMap$site$com$br$rpg$utils$ThemeMode;
    public static final int[] $SwitchMap$site$com$br$rpg$utils$ThemeMode$;

    static {
        // STRENGTH through CHARISMA map to 1..6 here; any other AbilityType constant, such as
        // DEXORSTR or DEXANDCON, keeps 0 in this table.
        $SwitchMap$site$com$br$rpg$models$AbilityType[AbilityType.STRENGTH.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$models$AbilityType[AbilityType.DEXTERITY.ordinal()] = 2;
        $SwitchMap$site$com$br$rpg$models$AbilityType[AbilityType.CONSTITUTION.ordinal()] = 3;
        $SwitchMap$site$com$br$rpg$models$AbilityType[AbilityType.INTELLIGENCE.ordinal()] = 4;
        $SwitchMap$site$com$br$rpg$models$AbilityType[AbilityType.WISDOM.ordinal()] = 5;
        $SwitchMap$site$com$br$rpg$models$AbilityType[AbilityType.CHARISMA.ordinal()] = 6;
        // Assigned inside the static block because a blank static final field can only be set
        // there, and it must be set exactly once.
        $SwitchMap$site$com$br$rpg$models$SkillType = new int[SkillType.values().length];
        // Example: SkillType.STEALTH always reads back 3 whatever its ordinal is, so reordering
        // the enum does not change which case a switch takes.
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.ATHLETICS.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.ACROBATICS.ordinal()] = 2;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.STEALTH.ordinal()] = 3;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.SLEIGHT_OF_HAND.ordinal()] = 4;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.ARCANA.ordinal()] = 5;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.HISTORY.ordinal()] = 6;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.INVESTIGATION.ordinal()] = 7;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.NATURE.ordinal()] = 8;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.RELIGION.ordinal()] = 9;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.INSIGHT.ordinal()] = 10;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.ANIMAL_HANDLING.ordinal()] = 11;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.MEDICINE.ordinal()] = 12;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.PERCEPTION.ordinal()] = 13;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.SURVIVAL.ordinal()] = 14;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.PERFORMANCE.ordinal()] = 15;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.DECEPTION.ordinal()] = 16;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.INTIMIDATION.ordinal()] = 17;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.PERSUASION.ordinal()] = 18;
        $SwitchMap$site$com$br$rpg$models$CostType = new int[CostType.values().length];
        // PP, GP, EP, SP and CP map to 1..5 in that order; the two tables that follow repeat this
        // mapping exactly.
        $SwitchMap$site$com$br$rpg$models$CostType[CostType.PP.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$models$CostType[CostType.GP.ordinal()] = 2;
        $SwitchMap$site$com$br$rpg$models$CostType[CostType.EP.ordinal()] = 3;
        $SwitchMap$site$com$br$rpg$models$CostType[CostType.SP.ordinal()] = 4;
        $SwitchMap$site$com$br$rpg$models$CostType[CostType.CP.ordinal()] = 5;
        $SwitchMap$site$com$br$rpg$models$CostType$ = new int[CostType.values().length];
        $SwitchMap$site$com$br$rpg$models$CostType$[CostType.PP.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$models$CostType$[CostType.GP.ordinal()] = 2;
        $SwitchMap$site$com$br$rpg$models$CostType$[CostType.EP.ordinal()] = 3;
        $SwitchMap$site$com$br$rpg$models$CostType$[CostType.SP.ordinal()] = 4;
        $SwitchMap$site$com$br$rpg$models$CostType$[CostType.CP.ordinal()] = 5;
        $SwitchMap$site$com$br$rpg$models$CostType$$ = new int[CostType.values().length];
        $SwitchMap$site$com$br$rpg$models$CostType$$[CostType.PP.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$models$CostType$$[CostType.GP.ordinal()] = 2;
        $SwitchMap$site$com$br$rpg$models$CostType$$[CostType.EP.ordinal()] = 3;
        $SwitchMap$site$com$br$rpg$models$CostType$$[CostType.SP.ordinal()] = 4;
        $SwitchMap$site$com$br$rpg$models$CostType$$[CostType.CP.ordinal()] = 5;
        // Only DEXORSTR and DEXANDCON get entries, 1 and 2; the six constants mapped in the first
        // AbilityType table read 0 here.
        $SwitchMap$site$com$br$rpg$models$AbilityType$ = new int[AbilityType.values().length];
        $SwitchMap$site$com$br$rpg$models$AbilityType$[AbilityType.DEXORSTR.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$models$AbilityType$[AbilityType.DEXANDCON.ordinal()] = 2;
        // Sized and indexed by Theme ordinals; LIGHT maps to 1 and DARK to 2, and the next table
        // repeats the same two entries.
        $SwitchMap$site$com$br$rpg$utils$ThemeMode = new int[Theme.values().length];
        $SwitchMap$site$com$br$rpg$utils$ThemeMode[Theme.LIGHT.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$ThemeMode[Theme.DARK.ordinal()] = 2;
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$ = new int[Theme.values().length];
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$[Theme.LIGHT.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$utils$ThemeMode$[Theme.DARK.ordinal()] = 2;
    }

}
