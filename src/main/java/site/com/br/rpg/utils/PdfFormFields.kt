/*
 * Typed field lookups on a PDFBox AcroForm; an unknown name or a field of another kind makes the
 * cast throw.
 */
package site.com.br.rpg.utils

import com.tom_roush.pdfbox.pdmodel.interactive.form.PDAcroForm
import com.tom_roush.pdfbox.pdmodel.interactive.form.PDCheckBox
import com.tom_roush.pdfbox.pdmodel.interactive.form.PDTextField

fun PDAcroForm.getTextField(ref: String): PDTextField {
    return this.getField(ref) as PDTextField
}

fun PDAcroForm.getCheckbox(ref: String): PDCheckBox {
    return this.getField(ref) as PDCheckBox
}
