/*
 * Interface used only to group nested event classes. Classes nested in an interface are implicitly
 * public and static, so they need no instance. ProvinceEvent carries a province string and the
 * others carry no data.
 */
package com.galnonia.newsapp.event;

public interface LocationEvents {
    class ProvinceEvent {
        public String province;

        public ProvinceEvent(String province) {
            this.province = province;
        }
    }


    class ReservedEventB {
    }

    class ReservedEventC {
    }

    class ReservedEventD {
    }

    class ReservedEventE {
    }

}
