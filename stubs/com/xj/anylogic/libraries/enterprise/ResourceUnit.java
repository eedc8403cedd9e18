// Stand-in for the AnyLogic enterprise library's ResourceUnit: one unit of a ResourcePool.
package com.xj.anylogic.libraries.enterprise;

public class ResourceUnit extends Entity {
}
