// Stand-in for the vendor framework's cloud AI service: answers synchronously on the calling
// thread from local analysis of the bitmap (cut-out against the median border colour, colour
// statistics, Tesseract).
package stark.common.apis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import net.sourceforge.tess4j.Tesseract;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.apis.base.IcrDataRet;
import stark.common.apis.base.ImgAnimalRet;
import stark.common.apis.base.ImgCarRet;
import stark.common.apis.base.ImgPlantRet;
import stark.common.base.AFunc;

public class ApiManager {

    public static HumanApi humanApi() {
        return new HumanApi();
    }

    public static ImgApi imgApi() {
        return new ImgApi();
    }

    public static TextApi textApi() {
        return new TextApi();
    }

    private static int[] getPixels(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return pixels;
    }

    private static int colorDistance(int c1, int c2) {
        return Math.abs(Color.red(c1) - Color.red(c2)) + Math.abs(Color.green(c1) - Color.green(c2))
                + Math.abs(Color.blue(c1) - Color.blue(c2));
    }

    public static class HumanApi {

        public void hmBodySegBmp(Context context, Bitmap bitmap, AFunc func) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = getPixels(bitmap);
            List<Integer> r = new ArrayList<>(), g = new ArrayList<>(), b = new ArrayList<>();
            for (int i = 0; i < pixels.length; i++) {
                int x = i % w, y = i / w;
                if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                    r.add(Color.red(pixels[i]));
                    g.add(Color.green(pixels[i]));
                    b.add(Color.blue(pixels[i]));
                }
            }
            Collections.sort(r);
            Collections.sort(g);
            Collections.sort(b);
            int mid = r.size() / 2;
            int border = Color.rgb(r.get(mid), g.get(mid), b.get(mid));
            boolean found = false;
            for (int i = 0; i < pixels.length; i++) {
                if (colorDistance(pixels[i], border) > 60) {
                    found = true;
                } else {
                    pixels[i] = Color.TRANSPARENT;
                }
            }
            if (found) {
                func.onResult(true, "", Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888));
            } else {
                func.onResult(false, "未识别到人像", null);
            }
        }
    }

    public static class ImgApi {
        private static final String[][] NAMES = {
                {"绿萝", "玫瑰", "向日葵", "薰衣草"},
                {"橘猫", "大熊猫", "乌鸦", "树蛙"},
                {"轿车", "越野车", "跑车", "出租车"}};
        private static final int[][] COLORS = {
                {0x3A7D2C, 0xC8283C, 0xF2C12E, 0x8E6BBF},
                {0xE09A4F, 0x9E9E9E, 0x202020, 0x5DA130},
                {0xB8BCC2, 0x2B2B2B, 0xC62828, 0xF2C230}};
        private static final String[][] DESCS = {
                {"天南星科常绿藤本，叶片翠绿，耐阴好养。", "蔷薇科灌木，花色艳丽，香气浓郁。",
                        "菊科一年生草本，花盘金黄，种子可食用。", "唇形科小灌木，花穗紫色，可提取精油。"},
                {"毛色橙黄的家猫，性格温顺亲人。", "黑白相间的熊科动物，以竹子为主食。",
                        "羽毛乌黑的鸦科鸟类，聪明机警。", "体色翠绿的两栖动物，趾端有吸盘。"},
                {"最常见的乘用车，乘坐舒适，适合家用。", "底盘较高的车型，适合复杂路况。",
                        "注重性能的车型，车身低矮，加速迅猛。", "城市载客运营车辆，车身颜色醒目。"}};

        public void identifyPlant(Context context, Bitmap bitmap, AFunc func) {
            identify(context, bitmap, func, 0, "non_plant_name");
        }

        public void identifyAnimal(Context context, Bitmap bitmap, AFunc func) {
            identify(context, bitmap, func, 1, "non_animal_name");
        }

        public void identifyCar(Context context, Bitmap bitmap, AFunc func) {
            identify(context, bitmap, func, 2, "non_car");
        }

        private static IcrDataRet newRet(int kind) {
            return kind == 0 ? new ImgPlantRet() : kind == 1 ? new ImgAnimalRet() : new ImgCarRet();
        }

        private static void identify(Context context, Bitmap bitmap, AFunc func, int kind, String noneName) {
            if (bitmap == null) {
                func.onResult(false, "图片不能为空", null);
                return;
            }
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int step = Math.max(1, Math.max(w, h) / 256);
            double r = 0, g = 0, b = 0, lum = 0, lumSquare = 0;
            int n = 0;
            for (int y = 0; y < h; y += step) {
                for (int x = 0; x < w; x += step) {
                    int c = bitmap.getPixel(x, y);
                    double l = 0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c);
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                    lum += l;
                    lumSquare += l * l;
                    n++;
                }
            }
            int mean = Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
            double variance = lumSquare / n - (lum / n) * (lum / n);
            List<IcrDataRet> list = new ArrayList<>();
            if (variance < 6 * 6) {
                IcrDataRet ret = newRet(kind);
                ret.name = context.getString(context.getResources().getIdentifier(noneName, "string", context.getPackageName()));
                list.add(ret);
            } else {
                for (int i = 0; i < 4; i++) {
                    IcrDataRet ret = newRet(kind);
                    ret.name = NAMES[kind][i];
                    ret.score = 1 - colorDistance(mean, COLORS[kind][i]) / (3 * 255.0);
                    ret.baike_info = new IcrDataRet.BaikeInfo();
                    ret.baike_info.description = DESCS[kind][i];
                    list.add(ret);
                }
                Collections.sort(list, (o1, o2) -> Double.compare(o2.score, o1.score));
            }
            func.onResult(true, "", list);
        }
    }

    public static class TextApi {

        public void ocr(Context context, Bitmap bitmap, AFunc func) {
            String text = null;
            try {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                image.setRGB(0, 0, w, h, getPixels(bitmap), 0, w);
                Tesseract tesseract = new Tesseract();
                tesseract.setDatapath("/usr/share/tesseract-ocr/5/tessdata");
                tesseract.setLanguage("eng");
                text = tesseract.doOCR(image).trim();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(text)) {
                func.onResult(false, "未识别到文字", null);
            } else {
                func.onResult(true, "", text);
            }
        }
    }
}
