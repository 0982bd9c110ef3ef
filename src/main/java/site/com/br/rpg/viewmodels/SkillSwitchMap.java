/*
 * Static table turning a SkillType ordinal into a case number from 1 to 18, so a switch over
 * skills branches on fixed small integers rather than on ordinals that shift if the enum is
 * reordered.
 */
package site.com.br.rpg.viewmodels;

import site.com.br.rpg.models.SkillType;

/**
 * Maps {@link SkillType} ordinals to switch case indexes.
 */
public final class SkillSwitchMap {
    /**
     * Sized by SkillType.values().length so every constant has a slot; slots never written in the
     * static block stay 0, which matches no numbered case.
     */
    public static final int[] $SwitchMap$site$com$br$rpg$models$SkillType = new int[SkillType.values().length];

    static {
        // Numbers follow the order of these lines, not the enum's declaration order, so a skill's
        // case number does not depend on its ordinal.
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.ACROBATICS.ordinal()] = 1;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.ANIMAL_HANDLING.ordinal()] = 2;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.ARCANA.ordinal()] = 3;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.ATHLETICS.ordinal()] = 4;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.DECEPTION.ordinal()] = 5;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.HISTORY.ordinal()] = 6;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.INSIGHT.ordinal()] = 7;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.INTIMIDATION.ordinal()] = 8;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.INVESTIGATION.ordinal()] = 9;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.MEDICINE.ordinal()] = 10;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.NATURE.ordinal()] = 11;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.PERCEPTION.ordinal()] = 12;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.PERFORMANCE.ordinal()] = 13;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.PERSUASION.ordinal()] = 14;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.RELIGION.ordinal()] = 15;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.SLEIGHT_OF_HAND.ordinal()] = 16;
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.STEALTH.ordinal()] = 17;
        // SURVIVAL takes the last number, 18; a SkillType constant without a line here reads 0.
        $SwitchMap$site$com$br$rpg$models$SkillType[SkillType.SURVIVAL.ordinal()] = 18;
    }
}
