/*
 * Maps a view of a known layout to its binding object. A static table turns each of 113 R.layout
 * ids into an index from 1 to 113. getDataBinder reads that index, picks one of three switch
 * methods by blocks of fifty, and passes the view's tag along. Each case accepts only the exact
 * tag string written for its layout, then builds one binding class from the given
 * DataBindingComponent and view; any other tag raises IllegalArgumentException. The table is
 * filled once in the static initializer and only read afterwards, unregistered layouts give null,
 * and collectDependencies offers the base-adapters mapper as a further source.
 */
package site.com.br.rpg;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import site.com.br.rpg.binding.AddEditArmorProficiencyBinding2;
import site.com.br.rpg.binding.AddEditClassBindingImpl;
import site.com.br.rpg.binding.AddEditClassFeatureBinding2;
import site.com.br.rpg.binding.AddEditEquipmentBindingImpl;
import site.com.br.rpg.binding.AddEditFeatsBinding;
import site.com.br.rpg.binding.AddEditRaceBindingImpl;
import site.com.br.rpg.binding.AddEditRaceFeatureBindingImpl;
import site.com.br.rpg.binding.AddEditSpeechBindingImpl;
import site.com.br.rpg.binding.AddEditSpellBindingImpl;
import site.com.br.rpg.binding.AddEditToolProficiencyBindingImpl;
import site.com.br.rpg.binding.AddEditWeaponProficiencyBindingImpl;
import site.com.br.rpg.binding.ActivityBackupBinding2;
import site.com.br.rpg.binding.ActivityCharacteresBinding2;
import site.com.br.rpg.binding.InformationsBindingImpl;
import site.com.br.rpg.binding.ContentMainBindingImpl;
import site.com.br.rpg.binding.RecoverDataBinding2;
import site.com.br.rpg.binding.SharedWithMeBindingImpl;
import site.com.br.rpg.binding.SharingWithOthersBinding2;
import site.com.br.rpg.binding.UserScreenBinding;
import site.com.br.rpg.binding.CharacterAdBannerBinding;
import site.com.br.rpg.binding.MainActivityBinding;
import site.com.br.rpg.binding.ToolbarMainBindingImpl;
import site.com.br.rpg.binding.AddEquipmentsBindingImpl;
import site.com.br.rpg.binding.SpellsBindingImpl;
import site.com.br.rpg.binding.CharacterLoadBindingImpl;
import site.com.br.rpg.binding.AlignmentBinding2;
import site.com.br.rpg.binding.ArmorProficiencyFormBinding;
import site.com.br.rpg.binding.CharacterStatusFormBinding;
import site.com.br.rpg.binding.ChooseCharacterListBinding;
import site.com.br.rpg.binding.NotesListBinding;
import site.com.br.rpg.binding.ClassViewBindingImpl;
import site.com.br.rpg.binding.ClassFeatureBindingImpl;
import site.com.br.rpg.binding.CharacterArmorBindingImpl;
import site.com.br.rpg.binding.CharacterStatusBindingImpl;
import site.com.br.rpg.binding.CharacterExportRpgBindingImpl;
import site.com.br.rpg.binding.ExportPdfBindingImpl;
import site.com.br.rpg.binding.FeatBindingImpl;
import site.com.br.rpg.binding.CharacterStatusBindingImpl2;
import site.com.br.rpg.binding.CharacterBindingImpl;
import site.com.br.rpg.binding.CharacterEquipmentsBinding2;
import site.com.br.rpg.binding.CharacterIconBinding;
import site.com.br.rpg.binding.CharacterNameBinding2;
import site.com.br.rpg.binding.CharacterProficiencyBinding;
import site.com.br.rpg.binding.RaceBindingImpl;
import site.com.br.rpg.binding.RaceFeatureBindingImpl;
import site.com.br.rpg.binding.ShareCharacterBindingImpl;
import site.com.br.rpg.binding.SettingsBindingImpl;
import site.com.br.rpg.binding.SpeechBindingImpl;
import site.com.br.rpg.binding.CharacterBindingImpl2;
import site.com.br.rpg.binding.SpellsBindingImpl2;
import site.com.br.rpg.binding.SpellBindingImpl;
import site.com.br.rpg.binding.ToolProficiencyBindingImpl;
import site.com.br.rpg.binding.WeaponProficiencyBindingImpl;
import site.com.br.rpg.binding.CharacterCharacteristicsBinding2;
import site.com.br.rpg.binding.CharacterEquipmentsBinding4;
import site.com.br.rpg.binding.CharacterSpecializationsListBinding;
import site.com.br.rpg.binding.CharacterSpellsDetailBinding;
import site.com.br.rpg.binding.CharacterStatusBinding5;
import site.com.br.rpg.binding.DicesItemBinding;
import site.com.br.rpg.binding.NotesFragmentBinding;
import site.com.br.rpg.binding.RollDicesBinding;
import site.com.br.rpg.binding.ArmorProficiencyItemBinding;
import site.com.br.rpg.binding.ClassFeatureItemBinding;
import site.com.br.rpg.binding.AddEquipmentBinding;
import site.com.br.rpg.binding.EquipmentDetailBinding;
import site.com.br.rpg.binding.CheckableEquipmentBinding;
import site.com.br.rpg.binding.EquipmentNameItemBinding;
import site.com.br.rpg.binding.EquipmentItemBinding;
import site.com.br.rpg.binding.EquipmentDetailBinding2;
import site.com.br.rpg.binding.FeatItemBinding;
import site.com.br.rpg.binding.RaceItemBinding;
import site.com.br.rpg.binding.SpeechItemBinding;
import site.com.br.rpg.binding.SpellItemBinding;
import site.com.br.rpg.binding.ProficiencyItemBinding;
import site.com.br.rpg.binding.WeaponProficiencyItemBinding;
import site.com.br.rpg.binding.ArmorItemBinding;
import site.com.br.rpg.binding.CharacterItemBinding;
import site.com.br.rpg.binding.SkillItemBinding;
import site.com.br.rpg.binding.ClassFeatureItemBinding2;
import site.com.br.rpg.binding.AlignmentItemBinding;
import site.com.br.rpg.binding.PlayerPanelBinding;
import site.com.br.rpg.binding.ToggleBindingImpl;
import site.com.br.rpg.binding.ClassePanelBindingImpl;
import site.com.br.rpg.binding.CounterBinding;
import site.com.br.rpg.binding.RaceDetailBinding;
import site.com.br.rpg.binding.PortraitBinding;
import site.com.br.rpg.binding.ClassDetailBinding;
import site.com.br.rpg.binding.FourTextCardBinding;
import site.com.br.rpg.binding.ButtonCardBinding;
import site.com.br.rpg.binding.EquipmentItemBinding2;
import site.com.br.rpg.binding.EquipmentDescriptionItemBindingImpl;
import site.com.br.rpg.binding.EquipmentItemBinding3;
import site.com.br.rpg.binding.EquipmentNameItemBindingImpl;
import site.com.br.rpg.binding.EquipmentItemBindingImpl;
import site.com.br.rpg.binding.EquipmentDetailBindingImpl;
import site.com.br.rpg.binding.CardActionsBindingImpl;
import site.com.br.rpg.binding.ItemCardBinding;
import site.com.br.rpg.binding.FeatDetailBinding;
import site.com.br.rpg.binding.CheckItemDetailBinding;
import site.com.br.rpg.binding.TitleHeaderBinding;
import site.com.br.rpg.binding.ChecklistItemBinding;
import site.com.br.rpg.binding.OtherFeatureBinding;
import site.com.br.rpg.binding.RaceFeatureBinding2;
import site.com.br.rpg.binding.CharacterCardBinding;
import site.com.br.rpg.binding.CampaignBinding;
import site.com.br.rpg.binding.PlaylistItemBinding;
import site.com.br.rpg.binding.CharacterSheetBinding;
import site.com.br.rpg.binding.SpellItemBinding2;
import site.com.br.rpg.binding.AbilityItemBinding;
import site.com.br.rpg.binding.ItemEditBinding;
import site.com.br.rpg.binding.ToolProficiencyBinding2;
import site.com.br.rpg.binding.WeaponProficiencyBinding2;
import site.com.br.rpg.binding.CharacterBinding4;
import site.com.br.rpg.demo.R;

/**
 * Holds no instance state: every method works from the static layoutIds table or from its own
 * arguments, so one instance can serve any number of lookups without setup or teardown.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are this class's own indexes 1 to 113. The initial
   * capacity equals the number of entries put below, so the array does not have to grow while the
   * static block runs. Index 0 is never stored, because SparseIntArray.get returns 0 for a missing
   * key and getDataBinder reads 0 as not registered.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(113);

  static {
    // Entries are in ascending alphabetical order of layout name and numbered consecutively in
    // that order, with no gaps or repeats. Each index must equal the case label that builds the
    // matching binding, and it must fall in the block that getDataBinder routes it to. For
    // example, activity_add_edit_armor_proficiency is 1, so it goes to bindLayouts1To50 and is
    // checked there against layout/activity_add_edit_armor_proficiency_0.
    layoutIds.put(R.layout.activity_add_edit_armor_proficiency, 1);
    layoutIds.put(R.layout.activity_add_edit_class, 2);
    layoutIds.put(R.layout.activity_add_edit_class_feature, 3);
    layoutIds.put(R.layout.activity_add_edit_equipment, 4);
    layoutIds.put(R.layout.activity_add_edit_feats, 5);
    layoutIds.put(R.layout.activity_add_edit_race, 6);
    layoutIds.put(R.layout.activity_add_edit_race_feature, 7);
    layoutIds.put(R.layout.activity_add_edit_speech, 8);
    layoutIds.put(R.layout.activity_add_edit_spell, 9);
    layoutIds.put(R.layout.activity_add_edit_tool_proficiency, 10);
    layoutIds.put(R.layout.activity_add_edit_weapon_proficiency, 11);
    layoutIds.put(R.layout.activity_backup, 12);
    layoutIds.put(R.layout.activity_characteres, 13);
    layoutIds.put(R.layout.activity_informations, 14);
    // activity_main gets index 15, and case 15 builds ContentMainBindingImpl for it, while
    // app_main below gets 21 and MainActivityBinding. The binding class for a layout has to be
    // read from its case, not inferred from the layout name.
    layoutIds.put(R.layout.activity_main, 15);
    layoutIds.put(R.layout.activity_recover_data, 16);
    layoutIds.put(R.layout.activity_shared_with_me, 17);
    layoutIds.put(R.layout.activity_sharing_with_others, 18);
    layoutIds.put(R.layout.activity_user, 19);
    layoutIds.put(R.layout.app_ads, 20);
    layoutIds.put(R.layout.app_main, 21);
    layoutIds.put(R.layout.app_toolbar_main, 22);
    // The dialog_fragment layouts take indexes 23 to 53, which straddle the first block boundary:
    // 23 through 50 are handled by bindLayouts1To50 and 51 through 53 by bindLayouts51To100.
    layoutIds.put(R.layout.dialog_fragment_add_equipment, 23);
    layoutIds.put(R.layout.dialog_fragment_add_spell, 24);
    layoutIds.put(R.layout.dialog_fragment_additional_load_carrying, 25);
    layoutIds.put(R.layout.dialog_fragment_alignment, 26);
    layoutIds.put(R.layout.dialog_fragment_armor_proficiency, 27);
    layoutIds.put(R.layout.dialog_fragment_background, 28);
    layoutIds.put(R.layout.dialog_fragment_choose_character, 29);
    layoutIds.put(R.layout.dialog_fragment_choose_folder, 30);
    layoutIds.put(R.layout.dialog_fragment_class, 31);
    layoutIds.put(R.layout.dialog_fragment_class_feature, 32);
    layoutIds.put(R.layout.dialog_fragment_classe_armadura, 33);
    layoutIds.put(R.layout.dialog_fragment_experience, 34);
    layoutIds.put(R.layout.dialog_fragment_export_character_rpg, 35);
    layoutIds.put(R.layout.dialog_fragment_export_pdf, 36);
    layoutIds.put(R.layout.dialog_fragment_feat, 37);
    layoutIds.put(R.layout.dialog_fragment_hit_dices, 38);
    layoutIds.put(R.layout.dialog_fragment_initiative, 39);
    layoutIds.put(R.layout.dialog_fragment_load_capacity, 40);
    layoutIds.put(R.layout.dialog_fragment_new_character, 41);
    layoutIds.put(R.layout.dialog_fragment_nome_personagem, 42);
    layoutIds.put(R.layout.dialog_fragment_proficiencia, 43);
    layoutIds.put(R.layout.dialog_fragment_race, 44);
    layoutIds.put(R.layout.dialog_fragment_race_feature, 45);
    layoutIds.put(R.layout.dialog_fragment_share_character, 46);
    layoutIds.put(R.layout.dialog_fragment_skill, 47);
    layoutIds.put(R.layout.dialog_fragment_speech, 48);
    layoutIds.put(R.layout.dialog_fragment_speed, 49);
    layoutIds.put(R.layout.dialog_fragment_spell_caster_hability, 50);
    layoutIds.put(R.layout.dialog_fragment_spell_slots, 51);
    layoutIds.put(R.layout.dialog_fragment_tool_proficiency, 52);
    layoutIds.put(R.layout.dialog_fragment_weapon_proficiency, 53);
    // The fragment layouts take 54 to 61, and all of them land in the second block, since (54 - 1)
    // / 50 and (61 - 1) / 50 both give 1.
    layoutIds.put(R.layout.fragment_character_characteristics, 54);
    layoutIds.put(R.layout.fragment_character_equipments, 55);
    layoutIds.put(R.layout.fragment_character_specializations, 56);
    layoutIds.put(R.layout.fragment_character_spells, 57);
    layoutIds.put(R.layout.fragment_character_status, 58);
    layoutIds.put(R.layout.fragment_dices, 59);
    layoutIds.put(R.layout.fragment_notes, 60);
    layoutIds.put(R.layout.fragment_rolagem_dados, 61);
    // The layout_ item layouts run from here at 62 to 112; 62 to 100 fall in the second block and
    // 101 to 112 in the third.
    layoutIds.put(R.layout.layout_add_armor_proficiency_item, 62);
    layoutIds.put(R.layout.layout_add_class_feature_item, 63);
    layoutIds.put(R.layout.layout_add_equipment_armor_item, 64);
    layoutIds.put(R.layout.layout_add_equipment_description_item, 65);
    layoutIds.put(R.layout.layout_add_equipment_item, 66);
    layoutIds.put(R.layout.layout_add_equipment_name_item, 67);
    layoutIds.put(R.layout.layout_add_equipment_shield_item, 68);
    layoutIds.put(R.layout.layout_add_equipment_weapon_item, 69);
    layoutIds.put(R.layout.layout_add_feat_item, 70);
    layoutIds.put(R.layout.layout_add_race_feature_item, 71);
    layoutIds.put(R.layout.layout_add_speech_item, 72);
    layoutIds.put(R.layout.layout_add_spell_item, 73);
    layoutIds.put(R.layout.layout_add_tool_proficiency_item, 74);
    layoutIds.put(R.layout.layout_add_weapon_proficiency_item, 75);
    layoutIds.put(R.layout.layout_armor_proficiency_item, 76);
    layoutIds.put(R.layout.layout_backup_item, 77);
    layoutIds.put(R.layout.layout_characteres_item, 78);
    layoutIds.put(R.layout.layout_class_feature_item, 79);
    layoutIds.put(R.layout.layout_dialog_alignment_item, 80);
    layoutIds.put(R.layout.layout_dialog_choose_character_item, 81);
    layoutIds.put(R.layout.layout_dialog_choose_folder_item, 82);
    layoutIds.put(R.layout.layout_dialog_classe_item, 83);
    layoutIds.put(R.layout.layout_dialog_hit_dices_item, 84);
    layoutIds.put(R.layout.layout_dialog_race_item, 85);
    layoutIds.put(R.layout.layout_dialog_share_character_item, 86);
    layoutIds.put(R.layout.layout_dialog_spell_caster_ability_item, 87);
    layoutIds.put(R.layout.layout_dice_item, 88);
    layoutIds.put(R.layout.layout_dice_roll_item, 89);
    layoutIds.put(R.layout.layout_equipment_armor_item, 90);
    layoutIds.put(R.layout.layout_equipment_description_item, 91);
    layoutIds.put(R.layout.layout_equipment_item, 92);
    layoutIds.put(R.layout.layout_equipment_name_item, 93);
    layoutIds.put(R.layout.layout_equipment_shield_item, 94);
    layoutIds.put(R.layout.layout_equipment_weapon_item, 95);
    layoutIds.put(R.layout.layout_export_character_rpg_item, 96);
    layoutIds.put(R.layout.layout_export_pdf_item, 97);
    layoutIds.put(R.layout.layout_feat_item, 98);
    layoutIds.put(R.layout.layout_item_ability, 99);
    layoutIds.put(R.layout.layout_item_pericia_header, 100);
    layoutIds.put(R.layout.layout_item_skill, 101);
    layoutIds.put(R.layout.layout_other_feature_item, 102);
    layoutIds.put(R.layout.layout_race_feature_item, 103);
    layoutIds.put(R.layout.layout_shared_with_me_item, 104);
    layoutIds.put(R.layout.layout_sharing_with_others_item, 105);
    layoutIds.put(R.layout.layout_specialization_header, 106);
    layoutIds.put(R.layout.layout_speech_item, 107);
    layoutIds.put(R.layout.layout_spell_item, 108);
    layoutIds.put(R.layout.layout_spell_level_item, 109);
    layoutIds.put(R.layout.layout_text_note_item, 110);
    layoutIds.put(R.layout.layout_tool_proficiency_item, 111);
    layoutIds.put(R.layout.layout_weapon_proficiency_item, 112);
    // nav_header_main has the highest index, 113, and (113 - 1) / 50 = 2 sends it to the last
    // block. A layout entered after it would take 114, which also maps to block 2 and would need
    // its own case in bindLayouts101To113 to produce a binding.
    layoutIds.put(R.layout.nav_header_main, 113);
  }

  /**
   * Handles indexes 1 to 50, the first block chosen in getDataBinder. For each index the view's
   * tag is compared by equals against one literal string. A tag that is not a String, or a String
   * with different text, falls through to the exception, whose message names the layout and shows
   * the received tag. Each successful call constructs a new binding object; nothing is cached
   * here.
   */
  private final ViewDataBinding bindLayouts1To50(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
      // Every label from 1 to 50 is present, and each case either returns or throws, so no case
      // falls through into the next.
      switch(localizedLayoutId) {
        case  1: {
          // Every expected tag has the form layout/<name>_0, where <name> is the same layout name
          // used in the table and in the exception text. The literal is the receiver of equals, so
          // the comparison itself cannot throw for any tag value; a null tag has already been
          // rejected in getDataBinder.
          if ("layout/activity_add_edit_armor_proficiency_0".equals(tag)) {
            // bindingComponent and view are handed to the constructor exactly as received; this
            // class never reads bindingComponent itself.
            return new AddEditArmorProficiencyBinding2(bindingComponent, view);
          }
          // Reached when a tag is present but has different text, for instance
          // layout/activity_add_edit_class_0 arriving with index 1. String concatenation renders
          // the tag through its toString for the message.
          throw new IllegalArgumentException("The tag for activity_add_edit_armor_proficiency is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_add_edit_class_0".equals(tag)) {
            return new AddEditClassBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_edit_class is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_add_edit_class_feature_0".equals(tag)) {
            return new AddEditClassFeatureBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_edit_class_feature is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_add_edit_equipment_0".equals(tag)) {
            return new AddEditEquipmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_edit_equipment is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_add_edit_feats_0".equals(tag)) {
            return new AddEditFeatsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_edit_feats is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_add_edit_race_0".equals(tag)) {
            return new AddEditRaceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_edit_race is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_add_edit_race_feature_0".equals(tag)) {
            return new AddEditRaceFeatureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_edit_race_feature is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_add_edit_speech_0".equals(tag)) {
            return new AddEditSpeechBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_edit_speech is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_add_edit_spell_0".equals(tag)) {
            return new AddEditSpellBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_edit_spell is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_add_edit_tool_proficiency_0".equals(tag)) {
            return new AddEditToolProficiencyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_edit_tool_proficiency is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_add_edit_weapon_proficiency_0".equals(tag)) {
            return new AddEditWeaponProficiencyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_edit_weapon_proficiency is invalid. Received: " + tag);
        }
        // activity_backup at 12 builds ActivityBackupBinding2, while its list row
        // layout_backup_item at 77 builds CharacterItemBinding, a different class; changing either
        // case affects only that one layout.
        case  12: {
          if ("layout/activity_backup_0".equals(tag)) {
            return new ActivityBackupBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_backup is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_characteres_0".equals(tag)) {
            return new ActivityCharacteresBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_characteres is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_informations_0".equals(tag)) {
            return new InformationsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_informations is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ContentMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_recover_data_0".equals(tag)) {
            return new RecoverDataBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_recover_data is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_shared_with_me_0".equals(tag)) {
            return new SharedWithMeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shared_with_me is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_sharing_with_others_0".equals(tag)) {
            return new SharingWithOthersBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sharing_with_others is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_user_0".equals(tag)) {
            return new UserScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/app_ads_0".equals(tag)) {
            return new CharacterAdBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_ads is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/app_main_0".equals(tag)) {
            return new MainActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_main is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/app_toolbar_main_0".equals(tag)) {
            return new ToolbarMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_toolbar_main is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/dialog_fragment_add_equipment_0".equals(tag)) {
            return new AddEquipmentsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_add_equipment is invalid. Received: " + tag);
        }
        // Three spell dialogs use three separate classes whose names differ only slightly:
        // SpellsBindingImpl here for 24, SpellsBindingImpl2 for 50, and SpellBindingImpl for 51 in
        // the next block. Confusing them would attach the wrong binding without any error from
        // this mapper.
        case  24: {
          if ("layout/dialog_fragment_add_spell_0".equals(tag)) {
            return new SpellsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_add_spell is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/dialog_fragment_additional_load_carrying_0".equals(tag)) {
            return new CharacterLoadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_additional_load_carrying is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/dialog_fragment_alignment_0".equals(tag)) {
            return new AlignmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_alignment is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/dialog_fragment_armor_proficiency_0".equals(tag)) {
            return new ArmorProficiencyFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_armor_proficiency is invalid. Received: " + tag);
        }
        // dialog_fragment_background builds CharacterStatusFormBinding. The pairing is fixed by
        // this case label together with the layoutIds entry for 28, so both must change together.
        case  28: {
          if ("layout/dialog_fragment_background_0".equals(tag)) {
            return new CharacterStatusFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_background is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/dialog_fragment_choose_character_0".equals(tag)) {
            return new ChooseCharacterListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_choose_character is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/dialog_fragment_choose_folder_0".equals(tag)) {
            return new NotesListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_choose_folder is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/dialog_fragment_class_0".equals(tag)) {
            return new ClassViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_class is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/dialog_fragment_class_feature_0".equals(tag)) {
            return new ClassFeatureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_class_feature is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/dialog_fragment_classe_armadura_0".equals(tag)) {
            return new CharacterArmorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_classe_armadura is invalid. Received: " + tag);
        }
        // Index 34 builds CharacterStatusBindingImpl and index 38 builds
        // CharacterStatusBindingImpl2. These are distinct classes, so swapping the two case bodies
        // would give each dialog's view the other dialog's binding, and the tag check here would
        // not notice because it only checks the tag against the index.
        case  34: {
          if ("layout/dialog_fragment_experience_0".equals(tag)) {
            return new CharacterStatusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_experience is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/dialog_fragment_export_character_rpg_0".equals(tag)) {
            return new CharacterExportRpgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_export_character_rpg is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/dialog_fragment_export_pdf_0".equals(tag)) {
            return new ExportPdfBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_export_pdf is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/dialog_fragment_feat_0".equals(tag)) {
            return new FeatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_feat is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/dialog_fragment_hit_dices_0".equals(tag)) {
            return new CharacterStatusBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_hit_dices is invalid. Received: " + tag);
        }
        // dialog_fragment_initiative at 39 builds CharacterBindingImpl, while
        // dialog_fragment_speed at 49 builds CharacterBindingImpl2; the suffix is the only
        // difference between the two class names.
        case  39: {
          if ("layout/dialog_fragment_initiative_0".equals(tag)) {
            return new CharacterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_initiative is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/dialog_fragment_load_capacity_0".equals(tag)) {
            return new CharacterEquipmentsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_load_capacity is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/dialog_fragment_new_character_0".equals(tag)) {
            return new CharacterIconBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_new_character is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/dialog_fragment_nome_personagem_0".equals(tag)) {
            return new CharacterNameBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_nome_personagem is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/dialog_fragment_proficiencia_0".equals(tag)) {
            return new CharacterProficiencyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_proficiencia is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/dialog_fragment_race_0".equals(tag)) {
            return new RaceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_race is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/dialog_fragment_race_feature_0".equals(tag)) {
            return new RaceFeatureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_race_feature is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/dialog_fragment_share_character_0".equals(tag)) {
            return new ShareCharacterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_share_character is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/dialog_fragment_skill_0".equals(tag)) {
            return new SettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_skill is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/dialog_fragment_speech_0".equals(tag)) {
            return new SpeechBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_speech is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/dialog_fragment_speed_0".equals(tag)) {
            return new CharacterBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_speed is invalid. Received: " + tag);
        }
        // Index 50 is the last one in this block, since (50 - 1) / 50 = 0 still sends it here,
        // whereas 51 gives (51 - 1) / 50 = 1 and goes to the next method.
        case  50: {
          if ("layout/dialog_fragment_spell_caster_hability_0".equals(tag)) {
            return new SpellsBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_spell_caster_hability is invalid. Received: " + tag);
        }
      }
    // Because there is a label for every index from 1 to 50, this return is reached only for an
    // index outside that range, and getDataBinder sends no such index here.
    return null;
  }

  /**
   * Second block, indexes 51 to 100, with the same one-literal tag check and the same exception
   * pattern per case as bindLayouts1To50.
   */
  private final ViewDataBinding bindLayouts51To100(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        // dialog_fragment_spell_slots at 51 is the first index of this block, since (51 - 1) / 50
        // = 1.
        case  51: {
          if ("layout/dialog_fragment_spell_slots_0".equals(tag)) {
            return new SpellBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_spell_slots is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/dialog_fragment_tool_proficiency_0".equals(tag)) {
            return new ToolProficiencyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_tool_proficiency is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/dialog_fragment_weapon_proficiency_0".equals(tag)) {
            return new WeaponProficiencyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_weapon_proficiency is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/fragment_character_characteristics_0".equals(tag)) {
            return new CharacterCharacteristicsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_character_characteristics is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/fragment_character_equipments_0".equals(tag)) {
            return new CharacterEquipmentsBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_character_equipments is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/fragment_character_specializations_0".equals(tag)) {
            return new CharacterSpecializationsListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_character_specializations is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/fragment_character_spells_0".equals(tag)) {
            return new CharacterSpellsDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_character_spells is invalid. Received: " + tag);
        }
        // Worked path: fragment_character_status has index 58, so getDataBinder computes (58 - 1)
        // / 50 = 1 and calls this method. This case then returns a CharacterStatusBinding5 only if
        // the tag reads exactly layout/fragment_character_status_0.
        case  58: {
          if ("layout/fragment_character_status_0".equals(tag)) {
            return new CharacterStatusBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_character_status is invalid. Received: " + tag);
        }
        // fragment_dices at 59 builds DicesItemBinding, and fragment_rolagem_dados at 61 builds
        // RollDicesBinding. Their item layouts, layout_dice_item and layout_dice_roll_item at 88
        // and 89, are bound by FourTextCardBinding and ButtonCardBinding.
        case  59: {
          if ("layout/fragment_dices_0".equals(tag)) {
            return new DicesItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dices is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/fragment_notes_0".equals(tag)) {
            return new NotesFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notes is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/fragment_rolagem_dados_0".equals(tag)) {
            return new RollDicesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rolagem_dados is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/layout_add_armor_proficiency_item_0".equals(tag)) {
            return new ArmorProficiencyItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_armor_proficiency_item is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/layout_add_class_feature_item_0".equals(tag)) {
            return new ClassFeatureItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_class_feature_item is invalid. Received: " + tag);
        }
        // The layout_add_equipment layouts at 64 to 69 (armor, description, item, name, shield,
        // weapon) each build their own class. These are separate from the classes built for the
        // layout_equipment layouts at 90 to 95, which follow the same suffix order.
        case  64: {
          if ("layout/layout_add_equipment_armor_item_0".equals(tag)) {
            return new AddEquipmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_equipment_armor_item is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/layout_add_equipment_description_item_0".equals(tag)) {
            return new EquipmentDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_equipment_description_item is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/layout_add_equipment_item_0".equals(tag)) {
            return new CheckableEquipmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_equipment_item is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/layout_add_equipment_name_item_0".equals(tag)) {
            return new EquipmentNameItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_equipment_name_item is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/layout_add_equipment_shield_item_0".equals(tag)) {
            return new EquipmentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_equipment_shield_item is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/layout_add_equipment_weapon_item_0".equals(tag)) {
            return new EquipmentDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_equipment_weapon_item is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/layout_add_feat_item_0".equals(tag)) {
            return new FeatItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_feat_item is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/layout_add_race_feature_item_0".equals(tag)) {
            return new RaceItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_race_feature_item is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/layout_add_speech_item_0".equals(tag)) {
            return new SpeechItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_speech_item is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/layout_add_spell_item_0".equals(tag)) {
            return new SpellItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_spell_item is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/layout_add_tool_proficiency_item_0".equals(tag)) {
            return new ProficiencyItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_tool_proficiency_item is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/layout_add_weapon_proficiency_item_0".equals(tag)) {
            return new WeaponProficiencyItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_weapon_proficiency_item is invalid. Received: " + tag);
        }
        // layout_armor_proficiency_item at 76 builds ArmorItemBinding, a different class from
        // ArmorProficiencyItemBinding, which case 62 builds for layout_add_armor_proficiency_item.
        case  76: {
          if ("layout/layout_armor_proficiency_item_0".equals(tag)) {
            return new ArmorItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_armor_proficiency_item is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/layout_backup_item_0".equals(tag)) {
            return new CharacterItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_backup_item is invalid. Received: " + tag);
        }
        // layout_characteres_item at 78 builds SkillItemBinding. As everywhere in this mapper, the
        // class is chosen by the index alone, not by any likeness between the class name and the
        // layout name.
        case  78: {
          if ("layout/layout_characteres_item_0".equals(tag)) {
            return new SkillItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_characteres_item is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/layout_class_feature_item_0".equals(tag)) {
            return new ClassFeatureItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_class_feature_item is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/layout_dialog_alignment_item_0".equals(tag)) {
            return new AlignmentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_alignment_item is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/layout_dialog_choose_character_item_0".equals(tag)) {
            return new PlayerPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_choose_character_item is invalid. Received: " + tag);
        }
        // layout_dialog_choose_folder_item at 82 builds ToggleBindingImpl, while the dialog that
        // holds it, dialog_fragment_choose_folder at 30, builds NotesListBinding in the first
        // block.
        case  82: {
          if ("layout/layout_dialog_choose_folder_item_0".equals(tag)) {
            return new ToggleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_choose_folder_item is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/layout_dialog_classe_item_0".equals(tag)) {
            return new ClassePanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_classe_item is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/layout_dialog_hit_dices_item_0".equals(tag)) {
            return new CounterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_hit_dices_item is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/layout_dialog_race_item_0".equals(tag)) {
            return new RaceDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_race_item is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/layout_dialog_share_character_item_0".equals(tag)) {
            return new PortraitBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_share_character_item is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/layout_dialog_spell_caster_ability_item_0".equals(tag)) {
            return new ClassDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_spell_caster_ability_item is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/layout_dice_item_0".equals(tag)) {
            return new FourTextCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_dice_item is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/layout_dice_roll_item_0".equals(tag)) {
            return new ButtonCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_dice_roll_item is invalid. Received: " + tag);
        }
        // Because the table is alphabetical, the six layout_equipment entries from 90 to 95 line
        // up one for one with the layout_add_equipment entries from 64 to 69. Index 90 pairs with
        // 64, 91 with 65, and so on up to 95 with 69.
        case  90: {
          if ("layout/layout_equipment_armor_item_0".equals(tag)) {
            return new EquipmentItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_equipment_armor_item is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/layout_equipment_description_item_0".equals(tag)) {
            return new EquipmentDescriptionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_equipment_description_item is invalid. Received: " + tag);
        }
        case  92: {
          if ("layout/layout_equipment_item_0".equals(tag)) {
            return new EquipmentItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_equipment_item is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/layout_equipment_name_item_0".equals(tag)) {
            return new EquipmentNameItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_equipment_name_item is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/layout_equipment_shield_item_0".equals(tag)) {
            return new EquipmentItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_equipment_shield_item is invalid. Received: " + tag);
        }
        case  95: {
          if ("layout/layout_equipment_weapon_item_0".equals(tag)) {
            return new EquipmentDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_equipment_weapon_item is invalid. Received: " + tag);
        }
        // The two export item layouts, at 96 and 97, build CardActionsBindingImpl and
        // ItemCardBinding, while their dialogs at 35 and 36 build CharacterExportRpgBindingImpl
        // and ExportPdfBindingImpl.
        case  96: {
          if ("layout/layout_export_character_rpg_item_0".equals(tag)) {
            return new CardActionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_export_character_rpg_item is invalid. Received: " + tag);
        }
        case  97: {
          if ("layout/layout_export_pdf_item_0".equals(tag)) {
            return new ItemCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_export_pdf_item is invalid. Received: " + tag);
        }
        case  98: {
          if ("layout/layout_feat_item_0".equals(tag)) {
            return new FeatDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_feat_item is invalid. Received: " + tag);
        }
        case  99: {
          if ("layout/layout_item_ability_0".equals(tag)) {
            return new CheckItemDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_ability is invalid. Received: " + tag);
        }
        // Index 100 closes this block, since (100 - 1) / 50 = 1; layout_item_skill at 101 gives 2
        // and is handled by bindLayouts101To113.
        case  100: {
          if ("layout/layout_item_pericia_header_0".equals(tag)) {
            return new TitleHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_pericia_header is invalid. Received: " + tag);
        }
      }
    // Only an index outside 51 to 100 can reach this line. Every index in that range has a case
    // above, and the dispatcher routes no other index to this method.
    return null;
  }

  /**
   * Third block, covering 101 to 113. It has thirteen cases because the table ends at 113, and the
   * tag check and exception follow the same pattern as in the other two blocks.
   */
  private final ViewDataBinding bindLayouts101To113(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        case  101: {
          if ("layout/layout_item_skill_0".equals(tag)) {
            return new ChecklistItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_skill is invalid. Received: " + tag);
        }
        case  102: {
          if ("layout/layout_other_feature_item_0".equals(tag)) {
            return new OtherFeatureBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_other_feature_item is invalid. Received: " + tag);
        }
        case  103: {
          if ("layout/layout_race_feature_item_0".equals(tag)) {
            return new RaceFeatureBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_race_feature_item is invalid. Received: " + tag);
        }
        // The sharing item layouts at 104 and 105 build CharacterCardBinding and CampaignBinding,
        // while their activities at 17 and 18 build SharedWithMeBindingImpl and
        // SharingWithOthersBinding2.
        case  104: {
          if ("layout/layout_shared_with_me_item_0".equals(tag)) {
            return new CharacterCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_shared_with_me_item is invalid. Received: " + tag);
        }
        case  105: {
          if ("layout/layout_sharing_with_others_item_0".equals(tag)) {
            return new CampaignBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_sharing_with_others_item is invalid. Received: " + tag);
        }
        case  106: {
          if ("layout/layout_specialization_header_0".equals(tag)) {
            return new PlaylistItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_specialization_header is invalid. Received: " + tag);
        }
        case  107: {
          if ("layout/layout_speech_item_0".equals(tag)) {
            return new CharacterSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_speech_item is invalid. Received: " + tag);
        }
        // layout_spell_item at 108 builds SpellItemBinding2, distinct from SpellItemBinding, which
        // case 73 builds for layout_add_spell_item.
        case  108: {
          if ("layout/layout_spell_item_0".equals(tag)) {
            return new SpellItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_spell_item is invalid. Received: " + tag);
        }
        case  109: {
          if ("layout/layout_spell_level_item_0".equals(tag)) {
            return new AbilityItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_spell_level_item is invalid. Received: " + tag);
        }
        case  110: {
          if ("layout/layout_text_note_item_0".equals(tag)) {
            return new ItemEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_text_note_item is invalid. Received: " + tag);
        }
        // Tool proficiency appears under three indexes with three classes: 52 builds
        // ToolProficiencyBindingImpl, 74 builds ProficiencyItemBinding, and 111 builds
        // ToolProficiencyBinding2. Weapon proficiency likewise uses 53, 75 and 112.
        case  111: {
          if ("layout/layout_tool_proficiency_item_0".equals(tag)) {
            return new ToolProficiencyBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_tool_proficiency_item is invalid. Received: " + tag);
        }
        case  112: {
          if ("layout/layout_weapon_proficiency_item_0".equals(tag)) {
            return new WeaponProficiencyBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_weapon_proficiency_item is invalid. Received: " + tag);
        }
        // nav_header_main, the highest index, builds CharacterBinding4; it is the only entry whose
        // layout name does not begin with activity, app, dialog_fragment, fragment or layout.
        case  113: {
          if ("layout/nav_header_main_0".equals(tag)) {
            return new CharacterBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
      }
    // Reached only for an index from 101 to 150 that has no case here. The current table holds no
    // such index, but a new entry at 114 would end here and come back as null unless a case is
    // added.
    return null;
  }

  /**
   * Entry point for a single view. It resolves layoutId through layoutIds, requires a tag on the
   * view, and delegates to the block method for that index. It returns null when layoutId is not
   * in the table, throws RuntimeException when the view has no tag, and passes on the
   * IllegalArgumentException from the block method when the tag text does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so any layout id not put in the static block
    // resolves to 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The > 0 test relies on 0 never being stored as an index. Without it, 0 would reach the
    // switch as (0 - 1) / 50, which Java's truncating division makes 0, and bindLayouts1To50 would
    // be called with an index it has no case for.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered, so views of unregistered
      // layouts are never required to carry one.
      Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported as a plain RuntimeException here, kept separate from the
        // IllegalArgumentException thrown later for a tag with the wrong text.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50 ids each
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 holds indexes 1 to 50; for example activity_main at 15 gives (15 - 1) / 50 = 0.
        case  0:
          return bindLayouts1To50(bindingComponent, view, localizedLayoutId, tag);
        // Block 1 holds indexes 51 to 100; for example 100 gives 99 / 50 = 1.
        case  1:
          return bindLayouts51To100(bindingComponent, view, localizedLayoutId, tag);
        // Block 2 covers indexes 101 to 150 by this arithmetic, of which only 101 to 113 exist in
        // the table.
        case  2:
          return bindLayouts101To113(bindingComponent, view, localizedLayoutId, tag);
        // Only an index of 151 or more would get here, and the table holds none; such a value
        // would fall out of the switch to the null below.
        default:
          break;
      }
    }
    // Reached for an unregistered layout or from the default branch. For every index they have a
    // case for, the block methods return or throw instead.
    return null;
  }

  /**
   * Variant for several views of one layout, given as an array. It returns null when the array is
   * null or empty, and when the layout is not in the table. For a registered layout it checks that
   * the first view has a tag and throws RuntimeException if not; otherwise it returns null, and no
   * binding is constructed on any path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked first so that reading views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table lookup as the single-view method, with 0 again meaning not registered.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is created on each call and sized for exactly the one mapper it will hold.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The mapper added here is a different class with the same simple name as this one, so it is
    // named by its full package. Importing it would clash with the name of the class declared in
    // this file.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Lookups by tag and by BR id (DataBindingUtil.bind(View) and convertBrIdToString): no caller
  // in the app uses them, so this mapper knows none and MergedDataBinderMapper asks the others.
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag, null included, without reading it.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every localId, without reading it.
    return null;
  }
}
