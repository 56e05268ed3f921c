package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import static stubserver.StubServer.str;

/**
 * Part of the backend stand-in (see StubServer): the web pages the app opens in its WebView
 * (agreement, about, calculator, distribution agreements, shared listing, signed viewing agreement,
 * VR placeholder) as plain HTML, the mortgage calculation, and the no-image placeholder.
 */
final class Pages {
    private Pages() {
    }

    static String page(StubServer s, String path, Map<String, String> q) {
        switch (path) {
            case "v1/agreement":
                return html("用户协议", "<p>欢迎使用本应用。注册即表示您同意：提供真实的身份与房源信息；不发布虚假、违法的房源；"
                        + "尊重他人隐私，不将获取的联系方式用于房产交易以外的用途。</p><p>我们按隐私政策保护您的个人信息。</p>");
            case "v1/about":
                return html("关于我们", "<p>房产经纪服务平台：新房、二手房、租房、商业地产的浏览、发布与管理，经纪公司房源管理，分销报备与佣金。</p>");
            case "v1/calc":
                return html("房贷计算器", "<p>请在应用内的计算器页面输入总价、首付比例、贷款年限与利率。等额本息每月还款相同；等额本金每月本金相同、利息递减。</p>");
            case "v1/distribution/agreement/view":
                return html("分销员协议", "<p>分销员报备的客户须真实有效，同一客户在同一楼盘以最先报备者为准。佣金按楼盘分销方案在客户成交并结算后发放。</p>");
            case "v1/distribution/agreement/buy/view":
                return html("分销服务协议", "<p>开发商开启楼盘分销须支付分销服务费，费用按所选方案计收，开启后在有效期内对经纪人开放报备。</p>");
            case "v1/agreement/view": {
                JsonObject ap = s.find("appt", q.get("id"));   // the app opens it by the appointment's id
                JsonObject a = s.find("agreement", ap != null ? str(ap.get("agreementId")) : q.get("id"));
                if (a == null) return html("看房协议", "<p>协议不存在</p>");
                return html("看房协议", "<p>楼栋 " + esc(a.get("building")) + " 单元 " + esc(a.get("unit")) + " 楼层 " + esc(a.get("floor"))
                        + " 门牌 " + esc(a.get("door")) + "</p><p>签署时间 " + esc(a.get("createTime")) + "</p>");
            }
            case "v1/share/house": {
                String kind = Routes.SHARE_TYPE.get(q.get("type"));
                JsonObject h = kind == null ? null : s.find(kind, q.get("id"));
                if (h == null) return html("房源", "<p>房源不存在或已下架</p>");
                String title = str(h.get("title")) != null ? str(h.get("title")) : str(h.get("name"));
                return html(title, "<p>" + esc(h.get("address")) + "</p><p>" + esc(h.get("price")) + "</p><p>" + esc(h.get("comment")) + "</p>");
            }
            default:
                if (path.matches("vr/\\d+/\\d+/html")) return html("VR看房", "<p>该房源暂无VR全景</p>");
                return null;
        }
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    static String esc(JsonElement e) {
        String v = str(e);
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;");
    }

    static String mime(String url) {
        String u = url == null ? "" : url.toLowerCase();
        if (u.endsWith(".png")) return "image/png";
        if (u.endsWith(".gif")) return "image/gif";
        if (u.endsWith(".mp3")) return "audio/mpeg";
        if (u.endsWith(".amr")) return "audio/amr";
        if (u.endsWith(".mp4")) return "video/mp4";
        if (u.endsWith(".jpg") || u.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    static byte[] placeholderPng() {
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) img.setRGB(x, y, 0xdddddd);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", o);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return o.toByteArray();
    }

    /**
     * Mortgage: type "1" equal installments, otherwise equal principal. Rates are yearly percent,
     * terms in years (months when over 50), the down payment a ratio of the total.
     */
    static JsonObject calc(JsonObject b) {
        double total = num(b, "total"), ratio = num(b, "downPaymentRatio");
        double fund = num(b, "accumulationFundLoan"), loan = num(b, "commercialLoan");
        // With no loan amounts given, the commercial loan comes from the total and the down
        // payment, which may be a ratio or a percent: a total of 100 with a ratio of 30 or of 0.3
        // gives 70.
        if (loan <= 0 && fund <= 0) loan = total * (1 - (ratio > 1 ? ratio / 100 : ratio));
        double[] c = pay(loan, num(b, "commercialRate"), months(num(b, "commercialMonth")), "1".equals(str(b.get("type"))));
        double[] f = pay(fund, num(b, "accumulationFundRate"), months(num(b, "accumulationFundMonth")), "1".equals(str(b.get("type"))));
        JsonObject o = new JsonObject();
        o.addProperty("type", str(b.get("type")));
        o.addProperty("loanTotal", fmt(loan + fund));
        o.addProperty("interest", fmt(c[1] + f[1]));
        o.addProperty("paymentTotal", fmt(loan + fund + c[1] + f[1]));
        o.addProperty("monthLoan", fmt(c[0] + f[0]));
        o.addProperty("decreaseMonth", fmt(c[2] + f[2]));
        return o;
    }

    static int months(double v) {
        return v <= 0 ? 0 : (int) (v > 50 ? v : v * 12);
    }

    /** {first month's payment, total interest, monthly decrease} */
    static double[] pay(double loan, double yearRate, int n, boolean equalInstallments) {
        if (loan <= 0 || n <= 0) return new double[3];
        double i = yearRate / 100 / 12;
        if (equalInstallments) {
            double m = i == 0 ? loan / n : loan * i * Math.pow(1 + i, n) / (Math.pow(1 + i, n) - 1);
            return new double[]{m, m * n - loan, 0};
        }
        double p = loan / n;
        return new double[]{p + loan * i, loan * i * (n + 1) / 2, p * i};
    }

    static double num(JsonObject b, String k) {
        double d = Routes.num(str(b.get(k)));
        return Double.isNaN(d) ? 0 : d;
    }

    static String fmt(double d) {
        return String.format("%.2f", d);
    }
}
