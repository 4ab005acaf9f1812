/*
 * Declares a query surface over descriptors, field infos, containers, handles, slots and pairs,
 * and inherits areEqual from EqualityChecker. Several methods return a raw Collection or List, so
 * callers must cast the elements themselves.
 */
package fieldsets;

import gn.t1_2;

import java.util.Collection;
import java.util.List;

public interface Schema extends EqualityChecker {

    public boolean isExtension(FieldInfo key);

    public boolean isRequiredField(FieldInfo key);

    /**
     * Takes a FieldInfo and an int index; getAt and fieldOf take the same index with a FieldList
     * or a Descriptor instead.
     */
    public Field fieldAt(FieldInfo key, int index);

    public boolean hasFields(FieldContainer container);

    /**
     * Returns the nested t1_2.c_2 type, from the same t1_2 family that SchemaFactory.newSchema
     * returns.
     */
    public t1_2.c_2 strategyFor(Descriptor field);

    public boolean isEmptyField(Descriptor key);

    public Field getAt(FieldList field, int index);

    public boolean isEnumField(FieldInfo key);

    public boolean isRepeatedField(Descriptor key);

    public Collection collectFields(Descriptor field);

    public boolean hasExtensions(FieldContainer container);

    public boolean hasOneofs(FieldContainer container);

    public FieldHandle handleOf(Descriptor field);

    public boolean isCompoundType(Descriptor key);

    public boolean isOptionalField(FieldInfo key);

    public OneofField oneofOf(ExtendableType type);

    public int getIndex(FieldInfo key);

    public boolean isResolved(FieldHandle handle);

    public boolean isFrozen(FieldContainer container);

    public boolean isDeprecatedField(FieldInfo key);

    public boolean isEditable(FieldContainer container);

    /**
     * fieldsOfSlot and modeOfSlot both key on a FieldSlot, and slotAt and primarySlotOf return
     * FieldSlot values from a FieldContainer.
     */
    public List fieldsOfSlot(FieldSlot slot);

    public FieldMarker markerOf(FieldHandle handle);

    public FieldList fieldListOf(Descriptor field);

    public boolean isNestedDescriptor(Descriptor field);

    public FieldInfo resolveInfo(FieldInfo key);

    public FieldMode modeOfSlot(FieldSlot slot);

    public boolean isMessageSet(OneofField ext);

    public boolean isOneofField(FieldInfo key);

    /**
     * Takes a raw Collection of infos and returns a single FieldInfo.
     */
    public FieldInfo mergeInfos(Collection infos);

    public List childInfos(FieldInfo key);

    public FieldContainer containerOf(Descriptor field);

    public FieldFlag flagOf(FieldHandle handle);

    public boolean isDefaultValue(Field field);

    public Field toField(FieldInfo key);

    public boolean isLocalDescriptor(Descriptor field);

    /**
     * The boolean is the only input besides the Descriptor.
     */
    public Descriptor getFieldSchema(Descriptor field, boolean defaultVal);

    /**
     * firstOf, secondOf and detailOf each read one part of a DescriptorPair, and pairOf returns a
     * DescriptorPair from a FieldInfo.
     */
    public Descriptor firstOf(DescriptorPair pair);

    public boolean isSealedContainer(FieldContainer container);

    public Descriptor secondOf(DescriptorPair pair);

    public FieldHandle handleOfOneof(OneofField field);

    public PairDetail detailOf(DescriptorPair pair);

    public Descriptor descriptorOf(FieldInfo key);

    public boolean isBound(FieldHandle handle);

    public OneofField getOneofSchema(Descriptor descriptor);

    /**
     * withFlag, withRequired and withOptional each return a value of their input's type instead of
     * void.
     */
    public Descriptor withFlag(Descriptor field, FieldFlag flag);

    public boolean sameContainer(FieldContainer first, FieldContainer second);

    public boolean hasDefault(FieldInfo key);

    public boolean isPackedField(FieldInfo key);

    public FieldInfo infoOfHandle(FieldHandle handle);

    /**
     * Takes both a Descriptor and a FieldContainer and returns a raw List.
     */
    public List fieldsIn(Descriptor field, FieldContainer container);

    public Descriptor baseDescriptorOf(FieldInfo key);

    public List entriesOf(FieldContainer container);

    public Field fieldOfMarker(FieldMarker marker);

    public boolean belongsTo(FieldSlot slot, FieldContainer container);

    public int slotCount(FieldContainer container);

    public Field fieldOf(Descriptor field, int index);

    public int getFieldCount(FieldList field);

    public boolean isOpenContainer(FieldContainer container);

    public FieldInfo withRequired(FieldInfo key, boolean required);

    public boolean isMapField(FieldInfo key);

    public FieldContainer containerOfInfo(FieldInfo key);

    public FieldInfo infoOf(Field field);

    public FieldMode modeOf(Field field);

    /**
     * Takes a container and an int index; slotCount takes the same container type and returns an
     * int.
     */
    public FieldSlot slotAt(FieldContainer container, int index);

    public Collection infosOf(FieldContainer container);

    public boolean isPrimitiveField(FieldInfo key);

    public boolean isNullableField(FieldInfo key);

    public boolean isSharedDescriptor(Descriptor field);

    public FieldSlot primarySlotOf(FieldContainer container);

    public FieldInfo withOptional(FieldInfo key, boolean optional);

    public DescriptorPair pairOf(FieldInfo key);

    public boolean isMessageField(FieldInfo key);

    public ExtendableType extendableOf(Descriptor field);

    public Descriptor targetDescriptorOf(FieldInfo key);

    public boolean isStringField(FieldInfo key);
}
