/*
 * Groups the media entry type used by the picker grids. Each entry fixes its path and duration at
 * construction, and its selection flag starts false.
 */
package flc.ast.bean;

public class PhoneAlbumBean {

    /**
     * One picture or video of the device; duration is 0 for pictures.
     */
    public static class ClassBean {
        private final String path;
        private final long duration;
        private boolean selected;

        public ClassBean(String path, long duration) {
            this.path = path;
            this.duration = duration;
        }

        public String getPath() {
            return path;
        }

        public long getDuration() {
            return duration;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
