// Stand-in for DataFixerUpper's Type: only a type marker here.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
