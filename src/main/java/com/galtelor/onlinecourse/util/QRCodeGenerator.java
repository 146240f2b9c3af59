/*
 * Renders text as a QR code bitmap with ZXing and can overlay a centred logo. generateQRCode
 * encodes with UTF-8, the highest error-correction level and a one-module margin. It then copies
 * the BitMatrix into an ARGB bitmap pixel by pixel, and returns null on WriterException.
 * generateQRCodeWithLogo builds on it and draws a square logo, one fifth of the shorter side, over
 * the centre. Level H recovers roughly 30% damaged data, which lets the code still scan with its
 * middle covered.
 */
package com.galtelor.onlinecourse.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QRCodeGenerator {

    // 生成二维码图像
    public static Bitmap generateQRCode(String text, int width, int height) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);

            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            BitMatrix bitMatrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, width, height, hints);

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Each matrix cell becomes one black or white pixel, which means width * height
            // setPixel calls.
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    // 生成带 Logo 的二维码
    public static Bitmap generateQRCodeWithLogo(String text, int width, int height, Bitmap logo) {
        Bitmap qrCode = generateQRCode(text, width, height);
        // With no QR code or no logo, the plain result (possibly null) is returned unchanged.
        if (qrCode == null || logo == null) {
            return qrCode;
        }

        // 调整 Logo 大小
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // For a 500x400 code this gives an 80px square. The logo's own aspect ratio is ignored,
        // and scaling uses no filtering.
        int maxLogoSize = Math.min(width, height) / 5; // Logo 大小为二维码的1/5
        logo = Bitmap.createScaledBitmap(logo, maxLogoSize, maxLogoSize, false);

        // 计算 Logo 的位置
        int x = (width - logo.getWidth()) / 2;
        int y = (height - logo.getHeight()) / 2;

        // 创建带 Logo 的二维码
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The composite is drawn onto a new bitmap; qrCode itself is left unmodified.
        canvas.drawBitmap(qrCode, 0, 0, null);
        canvas.drawBitmap(logo, x, y, null);

        return bitmap;
    }
}
