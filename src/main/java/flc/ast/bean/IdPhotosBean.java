package flc.ast.bean;

/**
 * One ID-photo size as the assets idPhoto0.json and idPhoto1.json hold it.
 */
public class IdPhotosBean {
    private String name;
    private int pixelW;
    private int pixelH;

    public String getName() {
        return name;
    }

    public int getPixelW() {
        return pixelW;
    }

    public int getPixelH() {
        return pixelH;
    }
}
