// Stand-in for the vendor framework's image recognition result.
package stark.common.apis.base;

public class IcrDataRet {
    public String name;
    public double score;
    public BaikeInfo baike_info;

    public static class BaikeInfo {
        public String description;
    }
}
