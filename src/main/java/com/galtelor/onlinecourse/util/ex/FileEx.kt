/*
 * Sorts file names into PDF, Word, Excel and PowerPoint groups by case-insensitive extension, with
 * a null name never matching, and takes the last dot-separated part.
 */
package com.galtelor.onlinecourse.util.ex

import java.util.Locale

private val docFileExtensions = arrayOf(".doc", ".docx", ".docm", ".dot", ".dotx", ".dotm")
private val xlsFileExtensions = arrayOf(".xls", ".xlsx", ".xlsm", ".xlsb", ".xltx", ".xltm")
private val pptFileExtensions = arrayOf(
    ".ppt",
    ".pptx",
    ".pptm",
    ".pot",
    ".potx",
    ".potm",
    ".pps",
    ".ppsx",
    ".ppsm"
)
private val pdfFileExtensions = arrayOf(".pdf")

private fun String.classifyFile(array: Array<String>): Boolean {
    // The name must end with the dot and the extension, so "a.PDF" matches but "pdf" does not.
    array.find { lowercase(Locale.ROOT).endsWith(it) } ?: return false
    return true
}

val String?.belongPDF get() = this?.classifyFile(pdfFileExtensions) ?: false

val String?.belongDOC get() = this?.classifyFile(docFileExtensions) ?: false

val String?.belongXLS get() = this?.classifyFile(xlsFileExtensions) ?: false

val String?.belongPPT get() = this?.classifyFile(pptFileExtensions) ?: false

/**
 * With no dot, the whole lowercased string is returned: "readme" gives "readme", and "a.tar.gz"
 * gives "gz".
 */
val String?.endType get() = this?.lowercase(Locale.ROOT)?.split(".")?.lastOrNull()
