package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the tax authority's register of issued invoices (stubs/backend/invoices.json) and
 * for the check an invoice gets against it: what was sent is consistent ("success"), inconsistent
 * ("fail") or not in the register ("notfound").
 */
final class Registry {

    /** One issued invoice; billingDate is yyyyMMdd. */
    static final class Entry {
        String invoiceCode, invoiceNum, billingDate;
        double amount;
        String checkCode, seller, buyer;
    }

    final List<Entry> entries;

    Registry(String file) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            entries = new Gson().fromJson(reader, new TypeToken<List<Entry>>() {
            }.getType());
        }
    }

    Entry find(String invoiceCode, String invoiceNum) {
        for (Entry entry : entries) {
            if (entry.invoiceCode.equals(invoiceCode) && entry.invoiceNum.equals(invoiceNum)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Compares the sent fields with the register. The date may carry separators; the check code may
     * be the whole code or its last digits, six or more.
     */
    String compare(String invoiceCode, String invoiceNum, String billingDate, String amount, String checkCode) {
        Entry entry = find(invoiceCode, invoiceNum);
        if (entry == null) {
            return "notfound";
        }
        boolean same = entry.billingDate.equals(digits(billingDate))
                && Math.abs(entry.amount - parseAmount(amount)) < 0.005
                && checkCode != null && checkCode.length() >= 6 && entry.checkCode.endsWith(checkCode);
        return same ? "success" : "fail";
    }

    static String digits(String text) {
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    static double parseAmount(String amount) {
        try {
            return Double.parseDouble(amount.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * Splits an invoice QR text (version, type, code, number, amount, date, check code, checksum);
     * null when the text is not one.
     */
    static String[] parseQr(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.trim().split(",", -1);
        return parts.length >= 7 && !parts[2].isEmpty() && !parts[3].isEmpty() ? parts : null;
    }

    /** Finds the QR code in a photo; null when there is none. */
    static String decodeQr(byte[] image) {
        try {
            BufferedImage picture = ImageIO.read(new ByteArrayInputStream(image));
            if (picture == null) {
                return null;
            }
            int width = picture.getWidth();
            int height = picture.getHeight();
            int[] pixels = picture.getRGB(0, 0, width, height, null, 0, width);
            LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            Map<DecodeHintType, Object> hints = Collections.<DecodeHintType, Object>singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (ReaderException | IOException e) {
            return null;
        }
    }
}
