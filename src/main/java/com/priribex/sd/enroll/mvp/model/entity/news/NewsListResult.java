/*
 * Holds one news article's record: headings, body, author and source, creation and modification
 * details, release time, tags and counters. It is a plain mutable bean. Every field is private
 * with one getter and one setter, and there is no constructor besides Java's default. No method
 * derives or validates anything, so values come out exactly as they were set.
 */
package com.priribex.sd.enroll.mvp.model.entity.news;

public class NewsListResult {

    /**
     * AuthorName
     * BriefHead
     * Category
     * CompileName
     * CreateDate
     * CreateUserId
     * CreateUserName
     * DeleteMark
     * Description
     * EnabledMark
     * FullHead
     * FullHeadColor
     * Keyword
     * ModifyDate
     * ModifyUserId
     * ModifyUserName
     * NewsContent
     * NewsId
     * PV
     * ParentId
     * ReleaseTime
     * SortCode
     * SourceAddress
     * SourceName
     * TagWord
     * thumbnailUrl
     * TypeId
     */

    private String AuthorName;
    private String BriefHead;
    private String Category;
    private String CompileName;
    /**
     * CreateDate, ModifyDate and ReleaseTime are Strings, so comparing them compares text, not
     * time. The order is only right when every value uses the same zero-padded format.
     */
    private String CreateDate;
    private String CreateUserId;
    private String CreateUserName;
    /**
     * DeleteMark and EnabledMark are plain ints, not booleans, so any int can be stored; nothing
     * limits them to 0 or 1.
     */
    private int DeleteMark;
    private String Description;
    private int EnabledMark;
    private String FullHead;
    private String FullHeadColor;
    private String Keyword;
    private String ModifyDate;
    private String ModifyUserId;
    private String ModifyUserName;
    /**
     * NewsContent is held as one String with no length limit and no processing in this class.
     */
    private String NewsContent;
    private String NewsId;
    /**
     * PV is an int, so it holds values only up to 2,147,483,647.
     */
    private int PV;
    private String ParentId;
    private String ReleaseTime;
    /**
     * SortCode is a String, so ordering by it is lexicographic: "10" sorts before "9" because '1'
     * comes before '9'. Parse it to a number first when numeric order is needed.
     */
    private String SortCode;
    private String SourceAddress;
    private String SourceName;
    private String TagWord;
    /**
     * thumbnailUrl starts lower-case, unlike the other fields, and its accessors are
     * getThumbnailUrl and setThumbnailUrl; any code that refers to the field by name must use that
     * spelling.
     */
    private String thumbnailUrl;
    private int TypeId;

    /**
     * Getters hand back the stored value with no defaults applied, so an unset text field returns
     * null rather than an empty string.
     */
    public String getAuthorName() {
        return AuthorName;
    }

    public String getBriefHead() {
        return BriefHead;
    }

    public String getCategory() {
        return Category;
    }

    public String getCompileName() {
        return CompileName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public int getDeleteMark() {
        return DeleteMark;
    }

    public String getDescription() {
        return Description;
    }

    public int getEnabledMark() {
        return EnabledMark;
    }

    public String getFullHead() {
        return FullHead;
    }

    public String getFullHeadColor() {
        return FullHeadColor;
    }

    public String getKeyword() {
        return Keyword;
    }

    public String getModifyDate() {
        return ModifyDate;
    }

    public String getModifyUserId() {
        return ModifyUserId;
    }

    public String getModifyUserName() {
        return ModifyUserName;
    }

    public String getNewsContent() {
        return NewsContent;
    }

    public String getNewsId() {
        return NewsId;
    }

    public int getPV() {
        return PV;
    }

    public String getParentId() {
        return ParentId;
    }

    public String getReleaseTime() {
        return ReleaseTime;
    }

    public String getSortCode() {
        return SortCode;
    }

    public String getSourceAddress() {
        return SourceAddress;
    }

    public String getSourceName() {
        return SourceName;
    }

    public String getTagWord() {
        return TagWord;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getTypeId() {
        return TypeId;
    }

    /**
     * Each setter parameter has the same name as its field, so this is what makes the assignment
     * reach the field; without it the parameter would be assigned to itself and the field would
     * stay unchanged.
     */
    public void setAuthorName(String AuthorName) {
        this.AuthorName = AuthorName;
    }

    public void setBriefHead(String BriefHead) {
        this.BriefHead = BriefHead;
    }

    public void setCategory(String Category) {
        this.Category = Category;
    }

    public void setCompileName(String CompileName) {
        this.CompileName = CompileName;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public void setCreateUserId(String CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public void setCreateUserName(String CreateUserName) {
        this.CreateUserName = CreateUserName;
    }

    public void setDeleteMark(int DeleteMark) {
        this.DeleteMark = DeleteMark;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setEnabledMark(int EnabledMark) {
        this.EnabledMark = EnabledMark;
    }

    public void setFullHead(String FullHead) {
        this.FullHead = FullHead;
    }

    public void setFullHeadColor(String FullHeadColor) {
        this.FullHeadColor = FullHeadColor;
    }

    public void setKeyword(String Keyword) {
        this.Keyword = Keyword;
    }

    public void setModifyDate(String ModifyDate) {
        this.ModifyDate = ModifyDate;
    }

    public void setModifyUserId(String ModifyUserId) {
        this.ModifyUserId = ModifyUserId;
    }

    public void setModifyUserName(String ModifyUserName) {
        this.ModifyUserName = ModifyUserName;
    }

    public void setNewsContent(String NewsContent) {
        this.NewsContent = NewsContent;
    }

    public void setNewsId(String NewsId) {
        this.NewsId = NewsId;
    }

    /**
     * Accepts any int, including negatives, with no check.
     */
    public void setPV(int PV) {
        this.PV = PV;
    }

    public void setParentId(String ParentId) {
        this.ParentId = ParentId;
    }

    public void setReleaseTime(String ReleaseTime) {
        this.ReleaseTime = ReleaseTime;
    }

    public void setSortCode(String SortCode) {
        this.SortCode = SortCode;
    }

    public void setSourceAddress(String SourceAddress) {
        this.SourceAddress = SourceAddress;
    }

    public void setSourceName(String SourceName) {
        this.SourceName = SourceName;
    }

    public void setTagWord(String TagWord) {
        this.TagWord = TagWord;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * TypeId is an int, so it is stored as a plain number with no mapping to a name here.
     */
    public void setTypeId(int TypeId) {
        this.TypeId = TypeId;
    }
}
