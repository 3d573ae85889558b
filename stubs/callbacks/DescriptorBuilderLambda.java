/*
 * Any kind other than 9 leaves the builder untouched; kind 9 marks both elements as required and
 * builds the value descriptor with no element descriptors and an empty builder.
 */
package callbacks;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.reflect.KClass;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

// Stand-in for kotlinx.serialization's private descriptor-builder lambdas, merged: kind 9 is
// PolymorphicSerializer's (a "type" string element and a contextual "value" element), kind 11 is ObjectSerializer's
// (no elements).
public final class DescriptorBuilderLambda implements Function1<ClassSerialDescriptorBuilder, Unit> {
    public final int kind;
    public final Object owner;

    public DescriptorBuilderLambda(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Unit invoke(ClassSerialDescriptorBuilder builder) {
        if (kind == 9) {
            KClass baseClass = ((PolymorphicSerializer) owner).getBaseClass();
            builder.element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), Collections.emptyList(), false);
            SerialDescriptor value = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + baseClass.getSimpleName() + ">", SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], b -> Unit.INSTANCE);
            builder.element("value", value, Collections.emptyList(), false);
        }
        return Unit.INSTANCE;
    }
}
