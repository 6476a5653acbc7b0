package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageInputStream;

/**
 * The files the stand-in backend links: an invoice's original (a one-page PDF written here, or the
 * photo it was filed from), the QR image of a title, the banner images and the help page.
 */
final class Documents {

    static final String HELP_HTML = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>帮助</title></head><body>"
            + "<h3>如何添加发票</h3><p>扫描发票上的二维码、拍照上传、手工录入，或从微信卡包导入；"
            + "绑定手机号和邮箱后，发往它们的电子发票也会收进“我的发票”。</p>"
            + "<h3>如何查验发票</h3><p>每次查验都会在消息中心留下结果：信息一致的发票自动保存到“我的发票”。</p>"
            + "<h3>开票抬头</h3><p>添加公司或个人抬头，设为默认后首页会显示它的二维码，开票时出示即可。</p>"
            + "</body></html>";

    private Documents() {
    }

    /** A one-page PDF with the invoice's register fields (ASCII text in Helvetica). */
    static byte[] invoicePdf(Store.Invoice invoice) {
        String[] lines = {"Electronic invoice", "Invoice code: " + invoice.invoiceCode,
                "Invoice number: " + invoice.invoiceNum, "Billing date: " + invoice.billingDate,
                String.format(Locale.US, "Amount: %.2f CNY", invoice.taxRate), "Check code: " + invoice.checkCode};
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 40 260 Td 20 TL");
        for (String line : lines) {
            text.append(" (").append(line.replaceAll("[^ -~]|[()\\\\]", "?")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 420 300] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.US, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** The format of an image that ImageIO reads, in lower case ("jpeg", "png", ...), as its file extension. */
    static String imageType(byte[] image) {
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(image))) {
            return ImageIO.getImageReaders(in).next().getFormatName().toLowerCase(Locale.ROOT);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A banner: its colour with a lighter disc. */
    static byte[] bannerPng(String color) {
        BufferedImage image = new BufferedImage(720, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        Color base = Color.decode(color);
        graphics.setColor(base);
        graphics.fillRect(0, 0, 720, 300);
        graphics.setColor(base.brighter());
        graphics.fillOval(460, 40, 220, 220);
        graphics.dispose();
        return png(image);
    }

    /** The QR code of a text, black on white. */
    static byte[] qrPng(String text) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, hints);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            return png(image);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
