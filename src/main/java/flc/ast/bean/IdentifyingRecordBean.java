package flc.ast.bean;

/**
 * One identification record: the recognised name, the path of its own image copy, the result text
 * and the type (0 plant, 1 animal, 2 car, 3 text).
 */
public class IdentifyingRecordBean {
    private String name;
    private String path;
    private String result;
    private int type;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
