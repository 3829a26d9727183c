/*
 * Registers a small tameable creature under the name "spider_22", along with its client renderer
 * and a block model, through the mod's element system. initElements builds the static entity type.
 * CustomEntity reads that field to construct itself and its offspring, so it must be set before
 * any instance is made. The client-only registerModels binds a MobRenderer that draws ModelAtala
 * with a fixed texture. Each player interaction with the creature, whatever branch it takes, ends
 * by handing the entity, player, position and world to WalkToSit22Procedure.
 */
package spiders.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.OwnerHurtByTargetGoal;
import net.minecraft.entity.ai.goal.OwnerHurtTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import spiders.SpidersRebornModElements;
import spiders.procedures.WalkToSit22Procedure;

@SpidersRebornModElements.ModElement.Tag
public class Spider22Entity extends SpidersRebornModElements.ModElement {
	/**
	 * Stays null until initElements runs; the spawn-packet constructor, the renderer registration
	 * and func_90011_a all read it afterwards.
	 */
	public static EntityType entity = null;
	public Spider22Entity(SpidersRebornModElements instance) {
		// Passes 106 to the ModElement base and subscribes this instance to the mod event bus, so
		// that registerModels receives its event.
		super(instance, 106);
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// Builds the type with the MONSTER classification, velocity updates, a tracking range of
		// 128, an update interval of 3, a 0.5 by 0.5 func_220321_a, and CustomEntity::new as the
		// client factory for spawn packets.
		entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(0.5f, 0.5f).func_206830_a("spider_22")
				.setRegistryName("spider_22");
		// The supplier reads the static field when it is called, so it sees the value assigned
		// just above.
		elements.entities.add(() -> entity);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Client-side only; the third MobRenderer argument, 0.5f, is the shadow size.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			return new MobRenderer(renderManager, new ModelAtala(), 0.5f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("spiders_reborn:textures/ff.png");
				}
			};
		});
	}
	public static class CustomEntity extends TameableEntity {
		/**
		 * Used by the client factory; it relies on the static entity field already being set,
		 * since the packet itself is not read.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Goals with lower numbers take precedence. Following is priority 1 and swimming is 7,
			// with random walking, owner-based targeting and looking around in between.
			this.field_70714_bg.func_75776_a(1, new FollowOwnerGoal(this, (double) 1f, (float) 10, (float) 2, false));
			{
				this.field_70714_bg.func_75776_a(2, new RandomWalkingGoal(this, (double) 1));
			}
			this.field_70714_bg.func_75776_a(3, new OwnerHurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(4, new OwnerHurtTargetGoal(this));
			// This goal goes on field_70715_bh, not field_70714_bg, and is given this entity's
			// runtime class.
			this.field_70715_bh.func_75776_a(5, new HurtByTargetGoal(this, new Class[0]).func_220794_a(new Class[] {this.getClass()}));
			{
				this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
			}
			this.field_70714_bg.func_75776_a(7, new SwimGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223224_c_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Damage is refused, by returning false, when the direct source entity is an arrow or
			// potion, or when the source is one of four fixed DamageSource constants. Anything
			// else goes to the parent handler.
			if (source.func_76364_f() instanceof ArrowEntity)
				return false;
			if (source.func_76364_f() instanceof PotionEntity)
				return false;
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			if (source == DamageSource.field_76369_e)
				return false;
			if (source == DamageSource.field_180137_b)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {
			ItemStack itemstack = sourceentity.func_184586_b(hand);
			// Starts as true, so a player for whom func_152114_e fails on a func_70909_n entity
			// gets true back with nothing done.
			boolean retval = true;
			Item item = itemstack.func_77973_b();
			// Spawn eggs always go to the parent handler first, on either side.
			if (itemstack.func_77973_b() instanceof SpawnEggItem) {
				retval = super.func_184645_a(sourceentity, hand);
			} else if (this.field_70170_p.field_72995_K) {
				// Because && binds tighter than ||, this is true when both owner checks pass, or
				// when the held item matches func_70877_b on its own.
				retval = ((this.func_70909_n()) && (this.func_152114_e(sourceentity)) || this.func_70877_b(itemstack));
			} else {
				if (this.func_70909_n()) {
					if (this.func_152114_e(sourceentity)) {
						// Heals by the item's own func_221466_a value when func_219971_r is true;
						// otherwise, in the next branch, a matching item heals a flat 4. Both
						// branches need func_110143_aJ below func_110138_aP and consume one item
						// through func_175505_a.
						if (item.func_219971_r() && this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i(item.func_219967_s().func_221466_a());
							retval = true;
						} else if (this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i(4);
							retval = true;
						} else {
							retval = super.func_184645_a(sourceentity, hand);
						}
					}
				} else if (this.func_70877_b(itemstack)) {
					this.func_175505_a(sourceentity, itemstack);
					// The item is used up whether or not this succeeds. There is a one-in-three
					// roll, and the attempt is abandoned if the Forge taming event cancels it.
					// Success sends status byte 7 to the world and failure sends 6.
					if (this.field_70146_Z.nextInt(3) == 0 && !ForgeEventFactory.onAnimalTame(this, sourceentity)) {
						this.func_193101_c(sourceentity);
						this.field_70170_p.func_72960_a(this, (byte) 7);
					} else {
						this.field_70170_p.func_72960_a(this, (byte) 6);
					}
					this.func_110163_bv();
					retval = true;
				} else {
					// func_110163_bv is called only if the parent handler reports true.
					retval = super.func_184645_a(sourceentity, hand);
					if (retval)
						this.func_110163_bv();
				}
			}
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			Entity entity = this;
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("sourceentity", sourceentity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", this.field_70170_p);
				WalkToSit22Procedure.executeProcedure($_dependencies);
			}
			return retval;
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// The three lookups are null-guarded and set to 0.3, 5 and 0 only when the attribute
			// exists.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(5);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			// field_111264_e is registered if it is absent, which is why the unguarded call below
			// never gets null.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}

		@Override
		public AgeableEntity func_90011_a(AgeableEntity ageable) {
			// Offspring are made from the static type, so they are always this class whatever the
			// partner is.
			return (CustomEntity) entity.func_200721_a(this.field_70170_p);
		}

		@Override
		public boolean func_70877_b(ItemStack stack) {
			if (stack == null)
				return false;
			// Matches on item identity only; the count of 1 used to build the comparison stack
			// plays no part. This check is the single gate for taming, for healing and for
			// client-side acceptance.
			if (new ItemStack(Items.field_151078_bh, (int) (1)).func_77973_b() == stack.func_77973_b())
				return true;
			return false;
		}
	}

	public static class ModelAtala extends EntityModel<Entity> {
		public ModelRenderer Miercoles;
		public ModelRenderer Diciembre;
		public ModelRenderer Viernes;
		public ModelRenderer Martes;
		public ModelRenderer Enero;
		public ModelRenderer skere;
		public ModelRenderer ekhere;
		public ModelRenderer lunes;
		public ModelRenderer Domingo;
		public ModelRenderer epkere;
		public ModelRenderer Sabado;

		public ModelAtala() {
			// Texture size is 64 by 32. Every texture offset below, up to 43 across and 26 down,
			// must fall inside it.
			field_78090_t = 64;
			field_78089_u = 32;

			// The eight parts of size 2, 4, 2 all hang from y 20 at different x and z points.
			// ekhere, epkere and skere are the three larger boxes above them.
			Sabado = new ModelRenderer(this, 5, 26);
			Sabado.func_78793_a(-2.37f, 20.0f, -4.83f);
			Sabado.func_228301_a_(0.0f, 0.0f, 0.0f, 2, 4, 2, 0.0f);

			lunes = new ModelRenderer(this, 25, 12);
			lunes.func_78793_a(4.2f, 20.0f, 0.0f);
			lunes.func_228301_a_(0.0f, 0.0f, 0.0f, 2, 4, 2, 0.0f);

			Domingo = new ModelRenderer(this, 0, 19);
			Domingo.func_78793_a(-3.5f, 20.0f, -2.5f);
			Domingo.func_228301_a_(0.0f, 0.0f, 0.0f, 2, 4, 2, 0.0f);

			Miercoles = new ModelRenderer(this, 25, 19);
			Miercoles.func_78793_a(4.2f, 20.0f, -2.53f);
			Miercoles.func_228301_a_(0.0f, 0.0f, 0.0f, 2, 4, 2, 0.0f);

			Diciembre = new ModelRenderer(this, 5, 4);
			Diciembre.func_78793_a(-2.83f, 20.0f, 2.77f);
			Diciembre.func_228301_a_(0.0f, 0.0f, 0.0f, 2, 4, 2, 0.0f);

			Martes = new ModelRenderer(this, 20, 26);
			Martes.func_78793_a(3.23f, 20.0f, -5.1f);
			Martes.func_228301_a_(0.0f, 0.0f, 0.0f, 2, 4, 2, 0.0f);

			ekhere = new ModelRenderer(this, 38, 16);
			ekhere.func_78793_a(-1.67f, 20.0f, -2.93f);
			ekhere.func_228301_a_(0.0f, 0.0f, 0.0f, 6, 2, 6, 0.0f);

			Viernes = new ModelRenderer(this, 20, 4);
			Viernes.func_78793_a(3.67f, 20.0f, 2.7f);
			Viernes.func_228301_a_(0.0f, 0.0f, 0.0f, 2, 4, 2, 0.0f);

			Enero = new ModelRenderer(this, 0, 12);
			Enero.func_78793_a(-3.5f, 20.0f, 0.0f);
			Enero.func_228301_a_(0.0f, 0.0f, 0.0f, 2, 4, 2, 0.0f);

			epkere = new ModelRenderer(this, 40, 3);
			epkere.func_78793_a(-1.0f, 17.0f, 2.0f);
			epkere.func_228301_a_(0.0f, 0.0f, 0.0f, 5, 5, 5, 0.0f);

			skere = new ModelRenderer(this, 43, 25);
			skere.func_78793_a(-1.0f, 18.0f, -6.0f);
			skere.func_228301_a_(0.0f, 0.0f, 0.0f, 5, 4, 3, 0.0f);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green,
				float blue, float alpha) {
			// All eleven parts are drawn in a fixed order with the same light, overlay and colour;
			// none is a child of another.
			Sabado.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			lunes.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			Domingo.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			Miercoles.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			Diciembre.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			Martes.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			ekhere.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			Viernes.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			Enero.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			epkere.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			skere.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}

		public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		/**
		 * The empty body leaves every part at the pose set in the constructor for every frame.
		 */
		@Override
		public void func_225597_a_(Entity e, float f, float f1, float f2, float f3, float f4) {
		}
	}
}
