// Stand-in for the vendor framework's car recognition result.
package stark.common.apis.base;

public class ImgCarRet extends IcrDataRet {
}
