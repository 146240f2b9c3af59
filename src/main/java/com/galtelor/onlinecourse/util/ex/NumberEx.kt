/*
 * Formats numbers to a fixed count of decimals, strips trailing zeros and tests values against
 * zero. upPoint and roundNumber both go through formatPoint, which parses the value's toString
 * text into a BigDecimal and formats it with a DecimalFormat of the default locale.
 */
package com.galtelor.onlinecourse.util.ex

import com.dylanc.longan.logError
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 格式化：朝上保留一位
 */
fun Number?.upPoint(): String? {
    return try {
        // CEILING rounds toward positive infinity, so 2.01 gives "2.1". Text that BigDecimal
        // rejects, such as NaN, throws and yields null.
        formatPoint(1, RoundingMode.CEILING)
    } catch (e: Throwable) {
        logError(e)
        null
    }
}

/**
 * 格式化：圆整保留一位
 */
fun Float?.roundNumber(): Float? {
    return try {
        // In locales that use a comma as the decimal separator, toFloatOrNull would fail, which is
        // why the comma is swapped for a dot. For example, 2.45f becomes 2.5.
        formatPoint(1, RoundingMode.HALF_UP).replace(',', '.').toFloatOrNull()
    } catch (e: Throwable) {
        logError(e)
        null
    }
}


/**
 * 去除小数点后的末尾的0
 * 注意：
 * 1.非小数点后的0不受影响
 * 2.该函数只是去除末尾的0，不影响小数点后面的数字
 * 3.当小数点后全为0，例如10.00，这个时候会把小数点和末尾的0去掉，返回10
 * @return String
 */
fun Number.removeLastZero(): String {
    return this.toString().removeLastZero()
}

fun String.removeLastZero(): String {
    var number = this
    try {
        // A leading dot (".50") or no dot at all leaves the text unchanged.
        if (number.indexOf(".") > 0) {
            //正则表达
            number = number.replace("0+?$".toRegex(), "")//去掉后面无用的零
            number = number.replace("[.]$".toRegex(), "")//如小数点后面全是零则去掉小数点
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return number
}

/**
 * 是否大于0，先转为数字
 * @return Boolean
 */
fun String?.numberMoreZero(): Boolean {
    if (this == null || isEmpty()) return false
    return runCatching {
        // Decimal text such as "1.5", or a value beyond Int range, throws and counts as false.
        Integer.parseInt(this) > 0
    }.getOrNull() == true
}

/**
 * 是否大于0
 * @return Boolean
 */
fun Number?.numberMoreZero(): Boolean {
    if (this == null) return false
    return toFloat() > 0
}

fun String?.toBigDecimalOrZero(scale: Int = 2, roundingMode: RoundingMode = RoundingMode.UP) =
    this?.toBigDecimalOrNull()?.setScale(scale, roundingMode) ?: BigDecimal.ZERO.setScale(scale, roundingMode)

/**
 * 一般需求保留两位小数，向下取
 * @param count Int
 * @param roundingMode RoundingMode
 * @return String
 */
fun Number?.formatPoint(count: Int = 2, roundingMode: RoundingMode = RoundingMode.DOWN): String {
    val formatter = DecimalFormat("#.#")
    // Setting the minimum and maximum to the same value forces exactly count fraction digits:
    // 3.14159 gives "3.14" and null gives "0.00".
    formatter.minimumFractionDigits = count
    formatter.maximumFractionDigits = count
    // 舍入模式
    formatter.roundingMode = roundingMode
    formatter.minimumIntegerDigits = 1//小数点前必须要有一位数
    return formatter.format(BigDecimal(this?.toString() ?: "0"))
}
