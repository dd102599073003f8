package GardaNix;

/**
 * Boxes one CSUploadAdditionRelation in a public mutable field; the empty constructor leaves it
 * null.
 */
public final class CSUploadAdditionRelationHolder {
	public CSUploadAdditionRelation value;
	public CSUploadAdditionRelationHolder () 
	{

	}
	public CSUploadAdditionRelationHolder (CSUploadAdditionRelation value)
	{
		this.value = value;
	}
}
