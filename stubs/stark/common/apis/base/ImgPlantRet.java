// Stand-in for the vendor framework's plant recognition result.
package stark.common.apis.base;

public class ImgPlantRet extends IcrDataRet {
}
