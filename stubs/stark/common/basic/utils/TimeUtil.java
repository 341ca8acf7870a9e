// Stand-in for the vendor framework's time formatting helper.
package stark.common.basic.utils;

import com.blankj.utilcode.util.TimeUtils;

public class TimeUtil {

    public static String timeByPattern(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }
}
