/*
 * Declares a single accessor through which implementers hand out an ox1 instance.
 */
package org.alnetor.lissen.content;

import unnamed.ox1;

public interface GroupCoverProviderEntryPoint {
    ox1 getGroupCoverProvider();
}
