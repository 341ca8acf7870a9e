// Stand-in for the vendor framework's animal recognition result.
package stark.common.apis.base;

public class ImgAnimalRet extends IcrDataRet {
}
