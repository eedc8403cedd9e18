// Stand-in for the AnyLogic engine's ActiveObjectCollection: the type alone, as this model
// embeds no collections.
package com.xj.anylogic.engine;

public class ActiveObjectCollection<T> {
}
