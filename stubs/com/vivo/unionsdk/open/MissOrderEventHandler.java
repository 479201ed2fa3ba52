// Stand-in for the vivo union SDK, which no registry serves: only the members this project calls.
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler {
    // The list holds OrderResultInfo.
    void process(List orderResultInfos);
}
